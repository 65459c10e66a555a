/*
 * Stand-in for the Firebase Kotlin entry point (library not served here).
 */
package com.google.firebase

object Firebase
