// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/** An item by its 1.8 numeric type id and data value; id 0 is air, which has no meta. */
public class ItemStack {

	final int typeId;
	final short data;
	ItemMeta meta;

	public ItemStack(int typeId) {
		this.typeId = typeId;
		data = 0;
	}

	public ItemStack(Material type, int amount, short data) {
		typeId = type.getId();
		this.data = data;
	}

	public int getTypeId() {
		return typeId;
	}

	public MaterialData getData() {
		return new MaterialData((byte) data);
	}

	public ItemMeta getItemMeta() {
		if (meta == null && typeId != 0) {
			meta = new ItemMeta();
		}
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return typeId + ":" + data + (meta == null ? "" : " '" + meta.getDisplayName() + "'" + (meta.hasEnchants() ? " glowing" : ""));
	}
}
