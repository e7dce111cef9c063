/*
 * Stores, updates, deletes and reads checklist rows in the Room table ChecklistTable, and counts
 * checklist detail rows by joining ChecklistDetailsTable with ChecklistTable and, for wider
 * scopes, with ProjectItemTable, SystemCheckTable or ProjectsTable. The constructor builds one
 * insertion adapter, one update adapter and five reusable statements against the single
 * RoomDatabase passed in. Each write method asserts it is not inside a suspending transaction,
 * then runs its statement between beginTransaction and endTransaction, so an exception before
 * setTransactionSuccessful rolls the write back. The list query returns LiveData that re-runs
 * whenever ChecklistTable is invalidated, while the count queries run synchronously on the
 * caller's thread and fall back to 0 when the cursor has no row.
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

import app.com.cami.roomDB.entity.ChecklistDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract ChecklistDao; every field is final and set once in the constructor, so
 * one instance can serve repeated calls against the same database.
 */
@SuppressWarnings("unchecked")
public final class ChecklistDao_Impl extends ChecklistDao {
  /**
   * The database that owns all statements below; the invalidation tracker used by the LiveData
   * query also comes from it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ChecklistDBModel with INSERT OR REPLACE, so inserting a CheckListID that
   * already exists replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<ChecklistDBModel> __insertionAdapterOfChecklistDBModel;

  /**
   * Rewrites every column of an existing row, matched by CheckListID; used only by updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<ChecklistDBModel> __updateAdapterOfChecklistDBModel;

  /**
   * Shared statements are compiled lazily and handed out through acquire/release, so each must be
   * released after use for the next caller to reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChecklistStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChecklistDetailsCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChecklistInDB;

  /**
   * Writes the CompletedChecklist column, not CompletedChecklistDetail; both columns exist in the
   * table.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChecklistProgress;

  public ChecklistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistDBModel = new EntityInsertionAdapter<ChecklistDBModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ChecklistTable` (`CheckListID`,`ProjectEquipmentId`,`UserID`,`AssignedBy`,`CreatedBy`,`Status`,`TotalChecklistDetail`,`CompletedChecklistDetail`,`CompletedChecklist`,`CreatedAt`,`UpdatedAt`,`CheckoutCategoryId`,`CheckoutCategoryTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChecklistDBModel value) {
        // Bind indexes follow the column order in createQuery, 1 through 13; changing either order
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getCheckListID());
        stmt.bindLong(2, value.getProjectEquipmentId());
        stmt.bindLong(3, value.getUserID());
        // Nullable fields are checked first because bindString and bindLong take non-null values;
        // a null AssignedBy becomes SQL NULL at index 4.
        if (value.getAssignedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssignedBy());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(5);
        } else {
          // CreatedBy is a boxed Integer, so it is unboxed only after the null check; calling
          // bindLong on a null value here would throw.
          stmt.bindLong(5, value.getCreatedBy());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getTotalChecklistDetail());
        stmt.bindLong(8, value.getCompletedChecklistDetail());
        stmt.bindLong(9, value.getCompletedChecklist());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
        stmt.bindLong(12, value.getCheckoutCategoryId());
        if (value.getCheckoutCategoryTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCheckoutCategoryTitle());
        }
      }
    };
    // Sets all 13 columns and matches the row through a 14th placeholder; OR REPLACE means a
    // uniqueness conflict during the update deletes the conflicting row rather than aborting.
    this.__updateAdapterOfChecklistDBModel = new EntityDeletionOrUpdateAdapter<ChecklistDBModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `ChecklistTable` SET `CheckListID` = ?,`ProjectEquipmentId` = ?,`UserID` = ?,`AssignedBy` = ?,`CreatedBy` = ?,`Status` = ?,`TotalChecklistDetail` = ?,`CompletedChecklistDetail` = ?,`CompletedChecklist` = ?,`CreatedAt` = ?,`UpdatedAt` = ?,`CheckoutCategoryId` = ?,`CheckoutCategoryTitle` = ? WHERE `CheckListID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChecklistDBModel value) {
        stmt.bindLong(1, value.getCheckListID());
        stmt.bindLong(2, value.getProjectEquipmentId());
        stmt.bindLong(3, value.getUserID());
        if (value.getAssignedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssignedBy());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreatedBy());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getTotalChecklistDetail());
        stmt.bindLong(8, value.getCompletedChecklistDetail());
        stmt.bindLong(9, value.getCompletedChecklist());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
        stmt.bindLong(12, value.getCheckoutCategoryId());
        if (value.getCheckoutCategoryTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCheckoutCategoryTitle());
        }
        // The WHERE placeholder gets the same CheckListID as index 1, so the key column is
        // rewritten with its own value and the row keeps its identity.
        stmt.bindLong(14, value.getCheckListID());
      }
    };
    // Deletes every row of ChecklistTable with no filter; ChecklistDetailsTable is not touched by
    // this statement.
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistTable";
        return _query;
      }
    };
    // Placeholder 1 is the new Status and placeholder 2 the CheckListID, the reverse of the Java
    // method's parameter order.
    this.__preparedStmtOfUpdateChecklistStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ChecklistTable SET Status=? WHERE CheckListID =?";
        return _query;
      }
    };
    // Overwrites only TotalChecklistDetail for one checklist; the caller supplies the count,
    // nothing here recomputes it from the detail table.
    this.__preparedStmtOfUpdateChecklistDetailsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ChecklistTable SET TotalChecklistDetail=? WHERE CheckListID =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChecklistInDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistTable WHERE CheckListID =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChecklistProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ChecklistTable SET CompletedChecklist=? WHERE CheckListID =?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces a single row inside its own transaction.
   */
  @Override
  public void insert(final ChecklistDBModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklistDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // Reaching endTransaction without setTransactionSuccessful, as when insert throws, rolls the
      // transaction back.
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so a failure on any element leaves none of them
   * stored; an empty list commits nothing.
   */
  @Override
  public void insertAll(final ArrayList<ChecklistDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklistDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ArrayList<ChecklistDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element; an element whose CheckListID has no row
      // changes nothing and is not inserted.
      __updateAdapterOfChecklistDBModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // returned even if beginTransaction or the delete throws.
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

  /**
   * Sets Status for one checklist; an unknown checkListId updates zero rows and raises no error.
   */
  @Override
  public void updateChecklistStatus(final int checkListId, final int checklistStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChecklistStatus.acquire();
    int _argIndex = 1;
    // Binding follows placeholder order in the SQL, so checklistStatus goes to index 1 and
    // checkListId to index 2 despite the parameter order.
    _stmt.bindLong(_argIndex, checklistStatus);
    _argIndex = 2;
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
      __preparedStmtOfUpdateChecklistStatus.release(_stmt);
    }
  }

  /**
   * Stores totalAllChecklistCount into TotalChecklistDetail of the checklist whose CheckListID
   * matches; other checklists are untouched.
   */
  @Override
  public void updateChecklistDetailsCount(final int checkListID, final int totalAllChecklistCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChecklistDetailsCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalAllChecklistCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, checkListID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateChecklistDetailsCount.release(_stmt);
    }
  }

  /**
   * Removes one checklist row by id; rows in ChecklistDetailsTable pointing to it are not deleted
   * by this statement.
   */
  @Override
  public void deleteChecklistInDB(final int checkListId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChecklistInDB.acquire();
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
      __preparedStmtOfDeleteChecklistInDB.release(_stmt);
    }
  }

  /**
   * Stores completedChecklistCount into CompletedChecklist for one checklist, with the same
   * bind-then-transaction pattern as the other updates.
   */
  @Override
  public void updateChecklistProgress(final int checkListId, final int completedChecklistCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChecklistProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, completedChecklistCount);
    _argIndex = 2;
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
      __preparedStmtOfUpdateChecklistProgress.release(_stmt);
    }
  }

  /**
   * Returns LiveData holding every checklist of one project equipment; the query is bound once
   * here and the same statement is re-run each time the data is recomputed.
   */
  @Override
  public LiveData<List<ChecklistDBModel>> getChekckListDataFromDatabase(final int projectEquipmentId) {
    final String _sql = "SELECT * FROM ChecklistTable where ProjectEquipmentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectEquipmentId);
    // The table array tells the invalidation tracker to recompute after any write to
    // ChecklistTable, including writes to rows of other equipment; false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChecklistTable"}, false, new Callable<List<ChecklistDBModel>>() {
      @Override
      public List<ChecklistDBModel> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally; the bound RoomSQLiteQuery itself
        // stays alive for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; a renamed or missing column throws
          // here before any row is read.
          final int _cursorIndexOfCheckListID = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckListID");
          final int _cursorIndexOfProjectEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectEquipmentId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
          final int _cursorIndexOfAssignedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignedBy");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfTotalChecklistDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChecklistDetail");
          final int _cursorIndexOfCompletedChecklistDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "CompletedChecklistDetail");
          final int _cursorIndexOfCompletedChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "CompletedChecklist");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedAt");
          final int _cursorIndexOfCheckoutCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckoutCategoryId");
          final int _cursorIndexOfCheckoutCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckoutCategoryTitle");
          // The list is pre-sized from the cursor's row count; an equipment with no checklists
          // yields an empty list, not null.
          final List<ChecklistDBModel> _result = new ArrayList<ChecklistDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChecklistDBModel _item;
            final int _tmpCheckListID;
            _tmpCheckListID = _cursor.getInt(_cursorIndexOfCheckListID);
            final int _tmpProjectEquipmentId;
            _tmpProjectEquipmentId = _cursor.getInt(_cursorIndexOfProjectEquipmentId);
            final int _tmpUserID;
            _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
            final String _tmpAssignedBy;
            // Only the nullable columns are checked with isNull; the int columns are read straight
            // with getInt.
            if (_cursor.isNull(_cursorIndexOfAssignedBy)) {
              _tmpAssignedBy = null;
            } else {
              _tmpAssignedBy = _cursor.getString(_cursorIndexOfAssignedBy);
            }
            // CreatedBy is read into an Integer so a NULL column stays null in the model instead
            // of becoming 0.
            final Integer _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpTotalChecklistDetail;
            _tmpTotalChecklistDetail = _cursor.getInt(_cursorIndexOfTotalChecklistDetail);
            final int _tmpCompletedChecklistDetail;
            _tmpCompletedChecklistDetail = _cursor.getInt(_cursorIndexOfCompletedChecklistDetail);
            final int _tmpCompletedChecklist;
            _tmpCompletedChecklist = _cursor.getInt(_cursorIndexOfCompletedChecklist);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final int _tmpCheckoutCategoryId;
            _tmpCheckoutCategoryId = _cursor.getInt(_cursorIndexOfCheckoutCategoryId);
            final String _tmpCheckoutCategoryTitle;
            if (_cursor.isNull(_cursorIndexOfCheckoutCategoryTitle)) {
              _tmpCheckoutCategoryTitle = null;
            } else {
              _tmpCheckoutCategoryTitle = _cursor.getString(_cursorIndexOfCheckoutCategoryTitle);
            }
            // Constructor arguments are passed in the table's column order, matching
            // ChecklistDBModel's 13-argument constructor.
            _item = new ChecklistDBModel(_tmpCheckListID,_tmpProjectEquipmentId,_tmpUserID,_tmpAssignedBy,_tmpCreatedBy,_tmpStatus,_tmpTotalChecklistDetail,_tmpCompletedChecklistDetail,_tmpCompletedChecklist,_tmpCreatedAt,_tmpUpdatedAt,_tmpCheckoutCategoryId,_tmpCheckoutCategoryTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage collected, because the
      // LiveData may call it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts detail rows belonging to checklists of one equipment; e.g. checklists 1 and 2 of
   * equipment 7 with 3 and 4 details give 7.
   */
  @Override
  public int getAllTotalChecklistCount(final int projectEquipmentId) {
    // The joins have no ON clause, and the equalities in WHERE keep only pairs whose ChecklistId
    // matches a CheckListID of the given equipment, so details without such a checklist are not
    // counted.
    final String _sql = "SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable WHERE ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectEquipmentId);
    // The thread assertion runs after binding but before any database access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT without GROUP BY returns exactly one row, so the else branch only guards an empty
      // cursor and yields 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released together with the cursor, since this query is run only once.
      _statement.release();
    }
  }

  /**
   * Same count as the total query but limited to Checked=1; with 4 of the 7 details above checked
   * the result is 4.
   */
  @Override
  public int getAllCompletedChecklistCount(final int projectEquipmentId) {
    final String _sql = "SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable WHERE ChecklistDetailsTable.Checked=1 AND ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectEquipmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Counts detail rows across every equipment that ProjectItemTable links to one system check,
   * chaining detail to checklist to project item to system check.
   */
  @Override
  public int getAllSystemCheckTotalChecklistCount(final int systemCheckId) {
    // The bound id is compared against SystemCheckTable.SystemCheckId, so a system check id with
    // no row in SystemCheckTable counts 0.
    final String _sql = "SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable LEFT JOIN ProjectItemTable LEFT JOIN SystemCheckTable WHERE ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=ProjectItemTable.ProjectEquipmentId AND ProjectItemTable.SystemCheckId=SystemCheckTable.SystemCheckId AND  SystemCheckTable.SystemCheckId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, systemCheckId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Checked-only variant of the system check total; dividing it by
   * getAllSystemCheckTotalChecklistCount gives the completed fraction, which callers must guard
   * when the total is 0.
   */
  @Override
  public int getAllSystemCheckCompletedChecklistCount(final int systemCheckId) {
    final String _sql = "SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable LEFT JOIN ProjectItemTable LEFT JOIN SystemCheckTable WHERE ChecklistDetailsTable.Checked=1 AND ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=ProjectItemTable.ProjectEquipmentId AND ProjectItemTable.SystemCheckId=SystemCheckTable.SystemCheckId AND SystemCheckTable.SystemCheckId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, systemCheckId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Counts detail rows for a whole project by chaining detail to checklist to project item to
   * ProjectsTable.
   */
  @Override
  public int getAllProjectTotalChecklistCount(final int projectId) {
    // A project id with no row in ProjectsTable yields 0 even if project items reference it.
    final String _sql = "SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable LEFT JOIN ProjectItemTable LEFT JOIN ProjectsTable WHERE ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=ProjectItemTable.ProjectEquipmentId AND ProjectItemTable.ProjectId=ProjectsTable.ProjectId AND ProjectsTable.ProjectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Same joins as the project total plus Checked=1, so it never exceeds
   * getAllProjectTotalChecklistCount for the same projectId.
   */
  @Override
  public int getAllProjectCheckCompletedChecklistCount(final int projectId) {
    final String _sql = "SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable LEFT JOIN ProjectItemTable LEFT JOIN ProjectsTable WHERE ChecklistDetailsTable.Checked=1 AND ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=ProjectItemTable.ProjectEquipmentId AND ProjectItemTable.ProjectId=ProjectsTable.ProjectId AND ProjectsTable.ProjectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * No type converters are needed because every column maps to an int, Integer or String; the
   * empty list tells Room to register none for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
