package app.com.cami.roomDB.Dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.com.cami.roomDB.entity.SystemCheckDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for SystemCheckTable. SystemCheckId is the server's id and is stored as given.
 * TotalEquipments holds the project item count of a check.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemCheckDao_Impl extends SystemCheckDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SystemCheckDBModel> __insertionAdapterOfSystemCheckDBModel;

  private final EntityDeletionOrUpdateAdapter<SystemCheckDBModel> __updateAdapterOfSystemCheckDBModel;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSystemCheckChecklistCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSystemCheckFromDB;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectItemCount;

  public SystemCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemCheckDBModel = new EntityInsertionAdapter<SystemCheckDBModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemCheckTable` (`SystemCheckId`,`SystemCheck`,`TotalEquipments`,`TotalCheckList`,`CompletedCheckList`,`CustomSystemCheck`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SystemCheckDBModel value) {
        stmt.bindLong(1, value.getSystemCheckId());
        if (value.getSystemCheck() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSystemCheck());
        }
        stmt.bindLong(3, value.getTotalEquipments());
        stmt.bindLong(4, value.getTotalCheckList());
        stmt.bindLong(5, value.getCompletedCheckList());
        final int _tmp;
        _tmp = value.getCustomSystemCheck() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfSystemCheckDBModel = new EntityDeletionOrUpdateAdapter<SystemCheckDBModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `SystemCheckTable` SET `SystemCheckId` = ?,`SystemCheck` = ?,`TotalEquipments` = ?,`TotalCheckList` = ?,`CompletedCheckList` = ?,`CustomSystemCheck` = ? WHERE `SystemCheckId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SystemCheckDBModel value) {
        stmt.bindLong(1, value.getSystemCheckId());
        if (value.getSystemCheck() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSystemCheck());
        }
        stmt.bindLong(3, value.getTotalEquipments());
        stmt.bindLong(4, value.getTotalCheckList());
        stmt.bindLong(5, value.getCompletedCheckList());
        final int _tmp;
        _tmp = value.getCustomSystemCheck() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getSystemCheckId());
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SystemCheckTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSystemCheckChecklistCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SystemCheckTable SET TotalCheckList = ?, CompletedCheckList = ? WHERE SystemCheckId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSystemCheckFromDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SystemCheckTable WHERE SystemCheckId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectItemCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SystemCheckTable SET TotalEquipments = ? WHERE SystemCheckId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SystemCheckDBModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemCheckDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ArrayList<SystemCheckDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemCheckDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(ArrayList<SystemCheckDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSystemCheckDBModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public void updateSystemCheckChecklistCount(int systemCheckId, int totalAllSystemChecklistCount,
      int completedAllSystemCheckChecklistCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSystemCheckChecklistCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalAllSystemChecklistCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, completedAllSystemCheckChecklistCount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, systemCheckId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSystemCheckChecklistCount.release(_stmt);
    }
  }

  @Override
  public void deleteSystemCheckFromDB(int systemCheckId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemCheckFromDB.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, systemCheckId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSystemCheckFromDB.release(_stmt);
    }
  }

  @Override
  public void updateProjectItemCount(int systemCheckId, int itemCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectItemCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, systemCheckId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProjectItemCount.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SystemCheckDBModel>> getAllOfflineSystemCheck() {
    // The table has no added date; the newest server id comes first.
    final String _sql = "SELECT * FROM SystemCheckTable ORDER BY SystemCheckId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"SystemCheckTable"}, false, new Callable<List<SystemCheckDBModel>>() {
      @Override
      public List<SystemCheckDBModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSystemCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "SystemCheckId");
          final int _cursorIndexOfSystemCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "SystemCheck");
          final int _cursorIndexOfTotalEquipments = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalEquipments");
          final int _cursorIndexOfTotalCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCheckList");
          final int _cursorIndexOfCompletedCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "CompletedCheckList");
          final int _cursorIndexOfCustomSystemCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomSystemCheck");
          final List<SystemCheckDBModel> _result = new ArrayList<SystemCheckDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemCheckDBModel _item;
            final int _tmpSystemCheckId;
            _tmpSystemCheckId = _cursor.getInt(_cursorIndexOfSystemCheckId);
            final String _tmpSystemCheck;
            if (_cursor.isNull(_cursorIndexOfSystemCheck)) {
              _tmpSystemCheck = null;
            } else {
              _tmpSystemCheck = _cursor.getString(_cursorIndexOfSystemCheck);
            }
            final int _tmpTotalEquipments;
            _tmpTotalEquipments = _cursor.getInt(_cursorIndexOfTotalEquipments);
            final int _tmpTotalCheckList;
            _tmpTotalCheckList = _cursor.getInt(_cursorIndexOfTotalCheckList);
            final int _tmpCompletedCheckList;
            _tmpCompletedCheckList = _cursor.getInt(_cursorIndexOfCompletedCheckList);
            final boolean _tmpCustomSystemCheck;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomSystemCheck);
            _tmpCustomSystemCheck = _tmp != 0;
            _item = new SystemCheckDBModel(_tmpSystemCheckId,_tmpSystemCheck,_tmpTotalEquipments,_tmpTotalCheckList,_tmpCompletedCheckList,_tmpCustomSystemCheck);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
