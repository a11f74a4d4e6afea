/*
 * Keeps a registry of route templates, splitting each added template into segments stored as a
 * RouteEntry. A segment that contains a brace is marked variable. Segment equality compares names
 * only, so a variable segment equals a literal with the same text. join rebuilds a path string
 * from a segment list.
 */
package app.route;

import dramerex.nn1;

import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import routing.RouteRegistry;

public final class PathTemplate implements RouteRegistry {
	public final LinkedList routes = new LinkedList<>();

	public final void addRoute(String template) {
		RouteEntry routeEntry = new RouteEntry();
		routeEntry.segmentList = split(template);
		routes.add(routeEntry);
	}

	public static String join(List<Segment> segments) {
		StringBuilder output = new StringBuilder("");

		// An empty list gives "/". Otherwise each segment gets a leading slash, so [a, {id}]
		// becomes "/a/{id}".
		if (segments.isEmpty())
			output.append("/");

		for (Segment segment : segments) {
			output.append("/").append(segment.name);
		}

		return output.toString();
	}

	public static List<Segment> split(String l) {
		final LinkedList<Segment> out = new LinkedList<>();

		// A null or empty template skips splitting and yields an empty unmodifiable list.
		if (!TextUtils.isEmpty(l)) {
			// Leading slashes are removed first, so "/a/{id}" splits into a and {id} rather than
			// starting with an empty segment.
			while (l.startsWith("/"))
				l = l.substring(1);
			while (l.endsWith("/"))
				l = nn1.a(1, 0, l);

			for (final String segment : l.split("/")) {
				out.add(new Segment(segment, segment.contains("{")));
			}
		}

		return Collections.unmodifiableList(out);
	}

	public static final class RouteEntry {
		public List<Segment> segmentList;
	}

	public static final class Segment {
		public final String name;
		public final boolean variable;

		public Segment(String name, boolean variable) {
			this.name = name;
			this.variable = variable;
		}

		@Override
		public final boolean equals(Object obj) {
			return (obj instanceof Segment) && name.equals(((Segment) obj).name);
		}

		@Override
		public final String toString() {
			return name;
		}
	}
}
