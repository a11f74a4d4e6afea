package app.data.dao;

/** A DAO of the app-facing database that nothing reads (no entity or query of it is in the tree). */
public interface GroupDao {
}
