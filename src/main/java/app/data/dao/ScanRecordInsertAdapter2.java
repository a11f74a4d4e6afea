/*
 * Room insertion adapter that binds a MindMapItem's six fields to the parameters of the
 * createQuery statement, in the order id, mindMapId, title, parentId, style and createTime.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nornezo.lorvetix.layer.data.db.entity.Values;

import app.data.convert.DateConverter;
import app.data.entity.MindMapItem;
import app.util.text.StringDecoder;

public final class ScanRecordInsertAdapter2 extends EntityInsertionAdapter<MindMapItem> {
  public ScanRecordInsertAdapter2(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
  }

  @Override
  public void bind(SupportSQLiteStatement statement, MindMapItem entity) {
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.mindMapId);
    if (entity.title == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.title);
    }
    statement.bindLong(4, entity.parentId);
    // style is stored as its toStringValue text. A null style or a null text both bind NULL at
    // parameter 5.
    final Values style = entity.style;
    final String _tmp = style != null ? style.toStringValue() : null;
    if (_tmp == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp);
    }
    // createTime is converted to a Long by DateConverter and bound at parameter 6, or as NULL when
    // the conversion yields null.
    final Long _tmp_1 = DateConverter.toLong(entity.createTime);
    if (_tmp_1 == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp_1);
    }
  }
}
