package com.galneren.menuchampion.fragment;

import android.widget.Toast;

/**
 * Shows a failure message as a short toast.
 */
class CreateNewPlaceByGoogleMapsFragment$2$1 implements Runnable {
  final CreateNewPlaceByGoogleMapsFragment$2 requestListener;

  final String messageError;

  CreateNewPlaceByGoogleMapsFragment$2$1(CreateNewPlaceByGoogleMapsFragment$2 requestListener,
      String messageError) {
    this.requestListener = requestListener;
    this.messageError = messageError;
  }

  @Override
  public void run() {
    // The activity is looked up when the runnable runs, not when it was created.
    Toast.makeText(this.requestListener.fragment.getActivity(), this.messageError, 0).show();
  }
}
