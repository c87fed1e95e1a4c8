// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {

	final String name;
	final Inventory inventory = new Inventory(36, "Inventory");
	final Set<Player> hidden = new HashSet<Player>();
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();
	public int heldSlot;
	public Inventory open;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * An empty slot gives null here, where Bukkit gives an air stack.
	 */
	public ItemStack getItemInHand() {
		return inventory.getItem(heldSlot);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	/**
	 * Only added names count; Bukkit also grants operators and default-true permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("[" + name + "] opens " + inventory);
	}

	public void closeInventory() {
		if (open != null) {
			open = null;
			System.out.println("[" + name + "] closes the inventory");
		}
	}
}
