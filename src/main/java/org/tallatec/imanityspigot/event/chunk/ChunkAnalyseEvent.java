/*
 * Abstract base event with no members; concrete subclasses must supply getHandlers themselves.
 */
package org.tallatec.imanityspigot.event.chunk;

import org.bukkit.event.Event;
import org.tallatec.imanityspigot.API;

@API
public abstract class ChunkAnalyseEvent extends Event {

}
