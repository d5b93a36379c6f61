// Stand-in for Firebase's com.google.firebase.Firebase: Firebase can't be had here (no Google project config or servers).
// The entry point that the remoteConfig and analytics extensions hang on.
package com.google.firebase

object Firebase
