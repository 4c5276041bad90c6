/*
 * Plain holder of a level's number, description, completion flag and icon, in public mutable
 * fields.
 */
package com.torleno;

class Level {
	public Level(int number, String desc, boolean completed, int icon) {
		this.number = number;
		this.desc = desc;
		this.completed = completed;
		this.icon = icon;
	}

	public int number;
	public String desc;
	public boolean completed;
	public int icon;
}
