/*
 * Gives each joining player a configured, named item that cannot be placed, and right-clicking it
 * opens a nine-slot menu whose three clay entries switch that player's visibility mode. Every
 * update to the name sets adds the name to one set and removes it from the other two, so the sets
 * stay disjoint and at most one menu opens per click. onJoin resets the newcomer to show everyone
 * and applies the other players' modes to the newcomer, while onClick changes only what the
 * clicking player sees. The clay data values set in onInteract are the ones onClick reads to tell
 * the modes apart.
 */
package de.quadedor.hider;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps each player's visibility mode by name in three sets: everyone shown, only VIPs shown,
 * everyone hidden. The menu that opens depends on which set holds the name.
 */
public class Hider_Item implements Listener {

	HashSet<String> all = new HashSet<String>();
	HashSet<String> vip = new HashSet<String>();
	HashSet<String> aus = new HashSet<String>();

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		
		// Cancels placing the hider item, matched by display name against the configured name
		// ignoring case; any exception while reading the held item's name is caught and ignored,
		// and the placement then goes ahead.
		String material_name = Main.config_con.getString("Hider - Itemname");

		Player p = e.getPlayer();
		try {
			if (p.getItemInHand().getItemMeta().getDisplayName()
					.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', material_name))) {
				e.setCancelled(true);
			}
		} catch (Exception e1) {
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();
		
		// The numeric material id, slot and name are read from the configuration on each join, so
		// a reload applies to later joins.
		int material = Main.config_con.getInt("Hider - Item");
		int material_slot = Main.config_con.getInt("Hider - Itemslot");
		String material_name = Main.config_con.getString("Hider - Itemname");

		ItemStack hider = new ItemStack(material);
		ItemMeta hider_meta = hider.getItemMeta();
		hider_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', material_name));
		hider.setItemMeta(hider_meta);

		// Resetting the sets before the loop keeps the newcomer out of vip and aus, so the check
		// below cannot hide them from themselves if the online list includes them.
		all.add(p.getName());
		vip.remove(p.getName());
		aus.remove(p.getName());

		// Undoes any hidePlayer calls from an earlier mode so what the player sees matches the
		// reset mode, and hides the newcomer from those whose mode hides them.
		for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
			p.showPlayer(onlinePlayer);
			// && binds tighter than ||, so this hides the newcomer from anyone in aus, or from
			// anyone in vip when the newcomer lacks the Vip permission.
			if (aus.contains(onlinePlayer.getName()) || vip.contains(onlinePlayer.getName()) && !p.hasPermission("Vip")) {
				onlinePlayer.hidePlayer(p);
			}
		}

		// Replaces whatever the player had in the configured slot.
		p.getInventory().setItem(material_slot, hider);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {

		Player p = e.getPlayer();
		String material_name = Main.config_con.getString("Hider - Itemname");

		// Each mode has an enchanted copy, whose enchantment line HIDE_ENCHANTS hides while the
		// glow stays, to mark the active mode, and a plain copy; the clay data values 5, 4 and 14
		// are what onClick checks.
		ItemStack all1 = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
		ItemMeta all1meta = all1.getItemMeta();
		all1meta.setDisplayName("§aAlle anzeigen");
		all1meta.addEnchant(Enchantment.LURE, 1, true);
		all1meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		all1.setItemMeta(all1meta);

		ItemStack all2 = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
		ItemMeta all2meta = all2.getItemMeta();
		all2meta.setDisplayName("§aAlle anzeigen");
		all2.setItemMeta(all2meta);

		ItemStack vip1 = new ItemStack(Material.STAINED_CLAY, 1, (short) 4);
		ItemMeta vip1meta = vip1.getItemMeta();
		vip1meta.setDisplayName("§6Nur VIPs anzeigen");
		vip1meta.addEnchant(Enchantment.LURE, 1, true);
		vip1meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		vip1.setItemMeta(vip1meta);

		ItemStack vip2 = new ItemStack(Material.STAINED_CLAY, 1, (short) 4);
		ItemMeta vip2meta = vip2.getItemMeta();
		vip2meta.setDisplayName("§6Nur VIPs anzeigen");
		vip2.setItemMeta(vip2meta);

		ItemStack aus1 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
		ItemMeta aus1meta = aus1.getItemMeta();
		aus1meta.setDisplayName("§cAlle ausblenden");
		aus1meta.addEnchant(Enchantment.LURE, 1, true);
		aus1meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		aus1.setItemMeta(aus1meta);

		ItemStack aus2 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
		ItemMeta aus2meta = aus2.getItemMeta();
		aus2meta.setDisplayName("§cAlle ausblenden");
		aus2.setItemMeta(aus2meta);

		// Filler for the unused slots; onClick cancels clicks on it.
		ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta glassmeta = glass.getItemMeta();
		glassmeta.setDisplayName("");
		glass.setItemMeta(glassmeta);

		int material = Main.config_con.getInt("Hider - Item");

		// A player who is in none of the sets defaults to showing everyone.
		if (!all.contains(p.getName()) && !vip.contains(p.getName()) && !aus.contains(p.getName())) {
			all.add(p.getName());
		}

		// The non-short-circuit | evaluates both comparisons but gives the same result as ||.
		if (e.getAction().equals(Action.RIGHT_CLICK_AIR) | e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// If the player holds nothing or an item without a display name, the resulting
			// exception is caught and the click is ignored.
			try {
				// Both the numeric type id and the exact display name must match; unlike onPlace
				// and onClick, case matters here.
				if (e.getItem().getTypeId() == material) {
					if (e.getItem().getItemMeta().getDisplayName()
							.equals(ChatColor.translateAlternateColorCodes('&', material_name))) {
						// the enchanted (glowing) entry marks the currently active mode
						if (all.contains(p.getName())) {
							// The title is the configured item name, which is how onClick
							// recognises the menu; slots 2, 4 and 6 hold the show-all, VIP and
							// hide-all entries, and the rest are glass.
							Inventory Hider1 = Bukkit.createInventory(null, 9,
									ChatColor.translateAlternateColorCodes('&', material_name));

							Hider1.setItem(0, glass);
							Hider1.setItem(1, glass);
							Hider1.setItem(2, all1);
							Hider1.setItem(3, glass);
							Hider1.setItem(4, vip2);
							Hider1.setItem(5, glass);
							Hider1.setItem(6, aus2);
							Hider1.setItem(7, glass);
							Hider1.setItem(8, glass);

							p.openInventory(Hider1);
						}

						if (vip.contains(p.getName())) {
							Inventory Hider2 = Bukkit.createInventory(null, 9,
									ChatColor.translateAlternateColorCodes('&', material_name));

							Hider2.setItem(0, glass);
							Hider2.setItem(1, glass);
							Hider2.setItem(2, all2);
							Hider2.setItem(3, glass);
							Hider2.setItem(4, vip1);
							Hider2.setItem(5, glass);
							Hider2.setItem(6, aus2);
							Hider2.setItem(7, glass);
							Hider2.setItem(8, glass);

							p.openInventory(Hider2);
						}

						if (aus.contains(p.getName())) {
							Inventory Hider3 = Bukkit.createInventory(null, 9,
									ChatColor.translateAlternateColorCodes('&', material_name));

							Hider3.setItem(0, glass);
							Hider3.setItem(1, glass);
							Hider3.setItem(2, all2);
							Hider3.setItem(3, glass);
							Hider3.setItem(4, vip2);
							Hider3.setItem(5, glass);
							Hider3.setItem(6, aus1);
							Hider3.setItem(7, glass);
							Hider3.setItem(8, glass);

							p.openInventory(Hider3);
						}
					}
				}
			} catch (Exception e1) {
			}
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {

		Player p = (Player) e.getWhoClicked();
		String material_name = Main.config_con.getString("Hider - Itemname");

		// The menu is recognised only by its title matching the configured item name, ignoring
		// case, so any clicked inventory with that title is handled here.
		if (e.getClickedInventory() != null && e.getClickedInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', material_name))) {
			// the clay's data value selects the mode
			if (e.getCurrentItem().getTypeId() == Material.STAINED_CLAY.getId()) {
				e.setCancelled(true);

				// Show all: every online player becomes visible to the clicker again;
				// closeInventory sits inside the loop, so it runs once per online player.
				if (e.getCurrentItem().getData().getData() == 5) {
					all.add(p.getName());
					vip.remove(p.getName());
					aus.remove(p.getName());

					for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						p.showPlayer(onlinePlayer);
						p.closeInventory();
					}
				}

				// VIP mode hides everyone first, then re-shows holders of the Vip permission; for
				// example, with A holding it and B not, the clicker ends up seeing only A.
				if (e.getCurrentItem().getData().getData() == 4) {
					all.remove(p.getName());
					vip.add(p.getName());
					aus.remove(p.getName());

					for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						p.hidePlayer(onlinePlayer);
						if (onlinePlayer.hasPermission("Vip")) {
							p.showPlayer(onlinePlayer);
						}
						p.closeInventory();
					}
				}

				// Hide all: no online player stays visible to the clicker, while what others see
				// of the clicker is unchanged.
				if (e.getCurrentItem().getData().getData() == 14) {
					all.remove(p.getName());
					vip.remove(p.getName());
					aus.add(p.getName());

					for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						p.hidePlayer(onlinePlayer);
						p.closeInventory();
					}
				}
			}
			// glass pane filler
			if (e.getCurrentItem().getTypeId() == Material.STAINED_GLASS_PANE.getId()) {
				// Filler panes are cancelled too, so they cannot be taken out of the menu.
				e.setCancelled(true);
			}
		}
	}
}
