/*
 * An empty type marked @API, with no fields, constructors or methods.
 */
package org.tallatec.imanityspigot.lagspikelogger;

import org.tallatec.imanityspigot.API;

@API
public class LogEntry {

}
