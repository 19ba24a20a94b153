// A small stand-in for AFreeChart's SolidColor, in this project's stubs/: carries an Android ARGB
// colour int and converts it to the java.awt.Color that JFreeChart paints with.
package org.afree.graphics;

import java.awt.Color;

public class SolidColor {
	private final int argb;

	public SolidColor(int argb) {
		this.argb = argb;
	}

	public Color toAwtColor() {
		return new Color(argb, true);
	}
}
