/*
 * Collects path segments in insertion order, storing each string only after passing it through
 * HttpMethod.parse.
 */
package app.route;

import net.jalvovia.HttpMethod;

import java.util.LinkedList;

public final class PathBuilder {
	public final LinkedList elements = new LinkedList<>();

	public final void add(String segment) {
		elements.add(HttpMethod.parse(segment));
	}
}
