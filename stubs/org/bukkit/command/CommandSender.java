// Stand-in for the Bukkit API.
package org.bukkit.command;

/** The console: what it is sent is printed. */
public class CommandSender {

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
