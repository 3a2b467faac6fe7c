// Stand-in for com.google.firebase:firebase-perf (not served): the Kotlin entry point
// `Firebase.performance`.
package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
  get() = FirebasePerformance.getInstance()
