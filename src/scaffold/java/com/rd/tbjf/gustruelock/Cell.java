// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.gustruelock;

public class Cell {

	int getRow() {
		throw new UnsupportedOperationException("not written yet");
	}

	int getColumn() {
		throw new UnsupportedOperationException("not written yet");
	}
}
