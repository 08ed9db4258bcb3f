/*
 * Android activity that hosts the Capacitor bridge, inheriting all behavior unchanged.
 */
package com.dalnedex.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
