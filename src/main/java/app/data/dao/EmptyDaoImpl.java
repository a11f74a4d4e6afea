/*
 * Implements TextListAdapter while declaring no members of its own.
 */
package app.data.dao;

public final class EmptyDaoImpl implements TextListAdapter {
}
