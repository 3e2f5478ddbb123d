/*
 * Message with no fields, identified solely by its class.
 */
package com.galneren.menuchampion.eventbus;

public class EventPauseCamera {
    public EventPauseCamera(){}
}
