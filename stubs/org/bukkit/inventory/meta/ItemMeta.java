// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	String displayName;
	final Set<Enchantment> enchants = EnumSet.noneOf(Enchantment.class);

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.add(enchantment);
	}

	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}

	/** Flags only change the tooltip a client draws, which the stand-in has not. */
	public void addItemFlags(ItemFlag... itemFlags) {
	}
}
