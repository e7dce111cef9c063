/*
 * Stores and reads checklist detail rows in the Room table ChecklistDetailsTable for the DAO
 * contract CheckListDetailsDao. Whole rows are written through an insertion adapter and an update
 * adapter that bind every column. Targeted updates and deletes go through shared prepared
 * statements: each is acquired, bound, run inside a transaction and then released. Reads return
 * either a LiveData list that re-queries whenever the table changes or a single count or id. The
 * history list is turned into one string column and back by a Converters instance held by the DAO.
 */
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

import app.com.cami.roomDB.Converters;
import app.com.cami.roomDB.entity.CheckoutDetailsDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Takes the RoomDatabase it is built with and prepares all statements once in the constructor, so
 * each DAO method only binds values and runs its statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckListDetailsDao_Impl extends CheckListDetailsDao {
  // Database shared by every adapter, statement and query below; all transactions and the LiveData
  // invalidation tracking go through it.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE; used by insert and insertAll.
  private final EntityInsertionAdapter<CheckoutDetailsDBModel> __insertionAdapterOfCheckoutDetailsDBModel;

  // Rewrites whole rows matched by CheckListDetailsId; used by updateAll.
  private final EntityDeletionOrUpdateAdapter<CheckoutDetailsDBModel> __updateAdapterOfCheckoutDetailsDBModel;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChecklistDataInDatabase;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChecklistData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChecklistData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckoutDetailsInDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckoutItemFromDB;

  // Turns the history ArrayList into one string for storage and back when reading; the same
  // instance serves binding and reading.
  private final Converters __converters = new Converters();

  public CheckListDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckoutDetailsDBModel = new EntityInsertionAdapter<CheckoutDetailsDBModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite can pick the key if the column is an
        // integer primary key, while any other id is kept. For example, id 0 leads to a new
        // generated key, and id 7 replaces whatever row with key 7 is already there, because of OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `ChecklistDetailsTable` (`CheckListDetailsId`,`ChecklistId`,`DetailsId`,`Details`,`Required`,`Checked`,`InputTypeStatus`,`InputType`,`ApiRandomId`,`CheckoutDetailImage`,`CheckedBy`,`CheckedAt`,`isUpdate`,`checkListDetailsHistory`,`displayType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckoutDetailsDBModel value) {
        // Bind positions 1 to 15 must follow the column order in the INSERT text; swapping two
        // lines would store values in the wrong columns without any error.
        stmt.bindLong(1, value.getCheckListDetailsId());
        stmt.bindLong(2, value.getChecklistId());
        stmt.bindLong(3, value.getDetailsId());
        if (value.getDetails() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetails());
        }
        stmt.bindLong(5, value.getRequired());
        stmt.bindLong(6, value.getChecked());
        stmt.bindLong(7, value.getInputTypeStatus());
        if (value.getInputType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInputType());
        }
        if (value.getApiRandomId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getApiRandomId());
        }
        if (value.getCheckoutDetailImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCheckoutDetailImage());
        }
        if (value.getCheckedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCheckedBy());
        }
        if (value.getCheckedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCheckedAt());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, since SQLite has no boolean type; reads turn any
        // nonzero value back into true.
        _tmp = value.isUpdate() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final String _tmp_1;
        // A null string from the converter is bound as SQL NULL rather than as text.
        _tmp_1 = __converters.fromArrayList(value.getCheckListDetailsHistory());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        stmt.bindLong(15, value.getDisplayType());
      }
    };
    this.__updateAdapterOfCheckoutDetailsDBModel = new EntityDeletionOrUpdateAdapter<CheckoutDetailsDBModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a unique constraint on another row,
        // that other row is deleted so the update can go through.
        return "UPDATE OR REPLACE `ChecklistDetailsTable` SET `CheckListDetailsId` = ?,`ChecklistId` = ?,`DetailsId` = ?,`Details` = ?,`Required` = ?,`Checked` = ?,`InputTypeStatus` = ?,`InputType` = ?,`ApiRandomId` = ?,`CheckoutDetailImage` = ?,`CheckedBy` = ?,`CheckedAt` = ?,`isUpdate` = ?,`checkListDetailsHistory` = ?,`displayType` = ? WHERE `CheckListDetailsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckoutDetailsDBModel value) {
        stmt.bindLong(1, value.getCheckListDetailsId());
        stmt.bindLong(2, value.getChecklistId());
        stmt.bindLong(3, value.getDetailsId());
        if (value.getDetails() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetails());
        }
        stmt.bindLong(5, value.getRequired());
        stmt.bindLong(6, value.getChecked());
        stmt.bindLong(7, value.getInputTypeStatus());
        if (value.getInputType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInputType());
        }
        if (value.getApiRandomId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getApiRandomId());
        }
        if (value.getCheckoutDetailImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCheckoutDetailImage());
        }
        if (value.getCheckedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCheckedBy());
        }
        if (value.getCheckedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCheckedAt());
        }
        final int _tmp;
        _tmp = value.isUpdate() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final String _tmp_1;
        _tmp_1 = __converters.fromArrayList(value.getCheckListDetailsHistory());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        stmt.bindLong(15, value.getDisplayType());
        // Position 16 is the WHERE key. It repeats the current id, so the row is found by the id
        // the object already carries.
        stmt.bindLong(16, value.getCheckListDetailsId());
      }
    };
    // Each shared statement holds one SQL text. acquire hands out the compiled statement, or a new
    // one if another caller is using it, and release gives it back for reuse.
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistDetailsTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChecklistDataInDatabase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is isUpdate, Checked, InputTypeStatus, InputType, CheckedBy,
        // CheckedAt, then the id. This differs from the Java parameter order, so the binding code
        // maps each argument by hand.
        final String _query = "UPDATE ChecklistDetailsTable SET isUpdate=?, Checked = ?, InputTypeStatus= ?,InputType= ?,CheckedBy=?,CheckedAt=? WHERE CheckListDetailsId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChecklistData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both ChecklistId and CheckListDetailsId must match. A detail id paired with the wrong
        // checklist id changes no row. ApiRandomId, CheckedBy, CheckedAt, isUpdate and displayType
        // are left unchanged.
        final String _query = "UPDATE ChecklistDetailsTable SET Checked = ?, Details=?,DetailsId=?,Required=?, InputTypeStatus= ?,InputType= ?,CheckoutDetailImage=?, checkListDetailsHistory=? WHERE ChecklistId=? and CheckListDetailsId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChecklistData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM ChecklistDetailsTable WHERE ChecklistId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCheckoutDetailsInDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names without regard to case, so ChecklistDetailsId here finds the
        // CheckListDetailsId column.
        final String _query = "UPDATE ChecklistDetailsTable SET Details=? WHERE ChecklistDetailsId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCheckoutItemFromDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistDetailsTable WHERE ChecklistDetailsId =?";
        return _query;
      }
    };
  }

  // Inserts or replaces one row inside its own transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the change back.
  @Override
  public void insert(CheckoutDetailsDBModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the adapter call is guarded; the assertion above stops this from running inside a
      // coroutine-based Room transaction on the wrong context.
      __insertionAdapterOfCheckoutDetailsDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows are written in one transaction, so a failure on any item rolls back the whole list.
  // An empty list commits nothing.
  @Override
  public void insertAll(ArrayList<CheckoutDetailsDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckoutDetailsDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each item is updated by its own CheckListDetailsId inside one shared transaction. Items whose
  // id matches no row are skipped without error.
  @Override
  public void updateAll(ArrayList<CheckoutDetailsDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCheckoutDetailsDBModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row of the table, for all checklists.
  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it goes back to the pool even if the delete or the commit throws.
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

  // Records the user's answer for one detail row: checked state, input status and value, who
  // checked it and when, plus the isUpdate flag. Nothing else in the row changes.
  @Override
  public void updateChecklistDataInDatabase(int checkListDetailsId, int checkedList, int inputTypeStatus,
      String inputType, boolean isUpdate, String checkedBy, String CheckedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChecklistDataInDatabase.acquire();
    int _argIndex = 1;
    final int _tmp;
    // isUpdate goes into the first placeholder because the SQL sets it first. For example,
    // isUpdate true with checkedList 1 binds positions 1 and 2 both to 1.
    _tmp = isUpdate ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, checkedList);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, inputTypeStatus);
    _argIndex = 4;
    // Null strings are bound as SQL NULL, which clears the stored value instead of keeping the old
    // one.
    if (inputType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inputType);
    }
    _argIndex = 5;
    if (checkedBy == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, checkedBy);
    }
    _argIndex = 6;
    if (CheckedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, CheckedAt);
    }
    _argIndex = 7;
    // The row id is bound last because it fills the WHERE placeholder; an id that matches no row
    // leaves the table untouched.
    _stmt.bindLong(_argIndex, checkListDetailsId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateChecklistDataInDatabase.release(_stmt);
    }
  }

  // Refreshes the stored definition of one detail row, such as its text, required flag, input
  // type, image and history, for a known checklist and detail id pair.
  @Override
  public void updateChecklistData(int checklistId, int checkListDetailsId, int detailsId,
      String details, int required, int checked, int inputTypeStatus, String inputType,
      String checkoutDetailImage, ArrayList<String> checkListDetailsHistory) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChecklistData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, checked);
    _argIndex = 2;
    if (details == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, details);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, detailsId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, required);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, inputTypeStatus);
    _argIndex = 6;
    if (inputType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inputType);
    }
    _argIndex = 7;
    if (checkoutDetailImage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, checkoutDetailImage);
    }
    _argIndex = 8;
    final String _tmp;
    // The history list is turned into a string first. A null result is stored as NULL, so the
    // column is cleared rather than kept.
    _tmp = __converters.fromArrayList(checkListDetailsHistory);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 9;
    // Positions 9 and 10 feed the WHERE clause in the order ChecklistId then CheckListDetailsId,
    // matching the SQL and not the Java parameter order.
    _stmt.bindLong(_argIndex, checklistId);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, checkListDetailsId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateChecklistData.release(_stmt);
    }
  }

  // Removes every detail row of one checklist in a single statement. A checklist with no rows is a
  // no-op.
  @Override
  public void deleteChecklistData(int checkListId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChecklistData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, checkListId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteChecklistData.release(_stmt);
    }
  }

  // Changes only the Details text of one row, found by its detail id. A null text clears the
  // column.
  @Override
  public void updateCheckoutDetailsInDB(int updateCheckoutDetailsId, String updatedCheckoutDetails) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckoutDetailsInDB.acquire();
    int _argIndex = 1;
    if (updatedCheckoutDetails == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updatedCheckoutDetails);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updateCheckoutDetailsId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCheckoutDetailsInDB.release(_stmt);
    }
  }

  // Deletes a single detail row by its detail id; other rows of the same checklist stay.
  @Override
  public void deleteCheckoutItemFromDB(int deletedCheckoutItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckoutItemFromDB.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deletedCheckoutItemId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCheckoutItemFromDB.release(_stmt);
    }
  }

  // Returns observable data rather than running a query now. Room runs the Callable on a
  // background thread when the LiveData becomes active, and runs it again each time
  // ChecklistDetailsTable is invalidated by a write.
  @Override
  public LiveData<List<CheckoutDetailsDBModel>> getChecklistDetailsDataFromDatabase(
      int checkListId) {
    final String _sql = "SELECT * FROM ChecklistDetailsTable WHERE ChecklistId=?";
    // The query and its bound id are prepared once and reused for every re-run of the Callable.
    // They are released only in finalize, when the Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkListId);
    // The table array lists ChecklistDetailsTable only, so writes to other tables do not trigger a
    // refresh. The false flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChecklistDetailsTable"}, false, new Callable<List<CheckoutDetailsDBModel>>() {
      @Override
      public List<CheckoutDetailsDBModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of columns returned by SELECT * does not
          // matter. A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfCheckListDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckListDetailsId");
          final int _cursorIndexOfChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChecklistId");
          final int _cursorIndexOfDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailsId");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Details");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "Required");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
          final int _cursorIndexOfInputTypeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "InputTypeStatus");
          final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "InputType");
          final int _cursorIndexOfApiRandomId = CursorUtil.getColumnIndexOrThrow(_cursor, "ApiRandomId");
          final int _cursorIndexOfCheckoutDetailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckoutDetailImage");
          final int _cursorIndexOfCheckedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckedBy");
          final int _cursorIndexOfCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckedAt");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final int _cursorIndexOfCheckListDetailsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListDetailsHistory");
          final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
          // The list is sized to the row count up front. A checklist with no rows yields an empty
          // list, not null.
          final List<CheckoutDetailsDBModel> _result = new ArrayList<CheckoutDetailsDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckoutDetailsDBModel _item;
            final int _tmpCheckListDetailsId;
            _tmpCheckListDetailsId = _cursor.getInt(_cursorIndexOfCheckListDetailsId);
            final int _tmpChecklistId;
            _tmpChecklistId = _cursor.getInt(_cursorIndexOfChecklistId);
            final int _tmpDetailsId;
            _tmpDetailsId = _cursor.getInt(_cursorIndexOfDetailsId);
            final String _tmpDetails;
            // Nullable text columns are checked with isNull first so SQL NULL becomes Java null
            // instead of an empty or converted value.
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final int _tmpRequired;
            _tmpRequired = _cursor.getInt(_cursorIndexOfRequired);
            final int _tmpChecked;
            _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
            final int _tmpInputTypeStatus;
            _tmpInputTypeStatus = _cursor.getInt(_cursorIndexOfInputTypeStatus);
            final String _tmpInputType;
            if (_cursor.isNull(_cursorIndexOfInputType)) {
              _tmpInputType = null;
            } else {
              _tmpInputType = _cursor.getString(_cursorIndexOfInputType);
            }
            final String _tmpApiRandomId;
            if (_cursor.isNull(_cursorIndexOfApiRandomId)) {
              _tmpApiRandomId = null;
            } else {
              _tmpApiRandomId = _cursor.getString(_cursorIndexOfApiRandomId);
            }
            final String _tmpCheckoutDetailImage;
            if (_cursor.isNull(_cursorIndexOfCheckoutDetailImage)) {
              _tmpCheckoutDetailImage = null;
            } else {
              _tmpCheckoutDetailImage = _cursor.getString(_cursorIndexOfCheckoutDetailImage);
            }
            final String _tmpCheckedBy;
            if (_cursor.isNull(_cursorIndexOfCheckedBy)) {
              _tmpCheckedBy = null;
            } else {
              _tmpCheckedBy = _cursor.getString(_cursorIndexOfCheckedBy);
            }
            final String _tmpCheckedAt;
            if (_cursor.isNull(_cursorIndexOfCheckedAt)) {
              _tmpCheckedAt = null;
            } else {
              _tmpCheckedAt = _cursor.getString(_cursorIndexOfCheckedAt);
            }
            final boolean _tmpIsUpdate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmp != 0;
            final ArrayList<String> _tmpCheckListDetailsHistory;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCheckListDetailsHistory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCheckListDetailsHistory);
            }
            // The stored string, or null, is handed to the converter to rebuild the history list.
            _tmpCheckListDetailsHistory = __converters.fromString(_tmp_1);
            final int _tmpDisplayType;
            _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
            // Constructor arguments follow the column order of the table, and each local is read
            // above before the object is built.
            _item = new CheckoutDetailsDBModel(_tmpCheckListDetailsId,_tmpChecklistId,_tmpDetailsId,_tmpDetails,_tmpRequired,_tmpChecked,_tmpInputTypeStatus,_tmpInputType,_tmpApiRandomId,_tmpCheckoutDetailImage,_tmpCheckedBy,_tmpCheckedAt,_tmpIsUpdate,_tmpCheckListDetailsHistory,_tmpDisplayType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query statement once the LiveData's Callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the rows of one checklist whose Checked value is exactly 1. The argument is matched
  // against ChecklistId. Rows with other Checked values, such as 0 or 2, are not counted.
  @Override
  public int getCompletedChecklistCountFromDatabase(int ChecklistDetailsId) {
    final String _sql = "SELECT COUNT(ChecklistDetailsId) FROM ChecklistDetailsTable WHERE Checked=1 AND ChecklistId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ChecklistDetailsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so the 0 branch is only a fallback. For example, a checklist
      // with 5 rows and 3 checked returns 3.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's query pool after the cursor is closed, even when reading
      // throws.
      _statement.release();
    }
  }

  // Counts all detail rows of a checklist whatever their state. Together with the completed count,
  // this gives progress, for example 3 of 5.
  @Override
  public int getTotalChecklistCountFromDatabase(int checkListId) {
    final String _sql = "SELECT COUNT(*) FROM ChecklistDetailsTable WHERE ChecklistId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkListId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads CreatedBy from ChecklistTable, a different table, for the given checklist. It returns
  // the first matching row's value, or 0 when no checklist has that id.
  @Override
  public int getChecklistCreatedUser(int checkListId) {
    final String _sql = "SELECT CreatedBy FROM ChecklistTable WHERE ChecklistId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkListId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list means the database does not have to supply any type converter for this DAO; the
  // DAO builds its own Converters in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
