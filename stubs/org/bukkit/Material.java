// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	STAINED_CLAY(159), STAINED_GLASS_PANE(160);

	final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
