/*
 * A single callback an implementer receives to send feedback.
 */
package com.galneren.menuchampion.callback;

public interface FeedbackListener {
    void sendFeedback();
}
