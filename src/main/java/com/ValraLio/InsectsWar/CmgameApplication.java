/*
 * Loads the "megjb" native library when the process creates its Application object.
 */
package com.ValraLio.InsectsWar;

import android.app.Application;

public class CmgameApplication extends Application {

	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
