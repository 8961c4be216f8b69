// Stand-in for the Bukkit API of the Minecraft server, which is not rebuilt here: only what this project calls.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
