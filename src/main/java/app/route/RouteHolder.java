/*
 * Mutable pair of a route template registry and a path builder, both null until assigned.
 */
package app.route;

public final class RouteHolder {
	public PathTemplate route;
	public PathBuilder segments;
}
