/* Stand-in for the native libraries gugame108 and megjb: empty, so loadLibrary finds them. */
