/*
 * Empty final class that declares no fields or methods.
 */
package com.jalrovex.ecm.activity;

public final class Manifest {
}
