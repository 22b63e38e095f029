package com.JiFei;

/** Stand-in for the billing server's switches: no server, so all stay 0. */
public class ServiceControler {
    public static int d1, g1, h1, c1;
}
