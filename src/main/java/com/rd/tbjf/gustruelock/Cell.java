/*
 * Nine Cell objects are made once in a static block and Cell.of hands them out. Because of this,
 * identity, and so List.equals with Object's equals, matches row and column. Rows and columns run
 * from 0 to 2; anything else makes Cell.of throw ArrayIndexOutOfBoundsException.
 */
package com.rd.tbjf.gustruelock;

/**
 * One dot of the 3x3 grid. There is one instance per row and column, so patterns compare with
 * List.equals.
 */
public class Cell {

	private static final Cell[][] cells = new Cell[3][3];

	static {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				cells[i][j] = new Cell(i, j);
			}
		}
	}

	private final int row;
	private final int column;

	private Cell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public static Cell of(int row, int column) {
		return cells[row][column];
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	@Override
	public String toString() {
		return "(row=" + row + ",clmn=" + column + ")";
	}
}
