/*
 * Keeps ProjectsTable rows in the local Room database. Whole models go through inserts and batch
 * updates. Targeted UPDATEs change one project's selection flag, item count, checklist counts or
 * text details, matched by ProjectId. Two LiveData queries re-run whenever ProjectsTable changes:
 * one returns full models with the selected project first, the other returns the names of rows
 * with isSelected = 1. Every write runs synchronously in its own transaction after asserting it is
 * not inside a suspending transaction. Each shared statement is built once in the constructor,
 * acquired per call and released in a finally block.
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

import app.com.cami.roomDB.entity.ProjectsDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for ProjectsTable. No_Of_Parts holds the project item count, and the selected
 * project (isSelected 1) is listed first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectsDao_Impl extends ProjectsDao {
  // Database shared by all adapters, statements and LiveData queries in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProjectsDBModel> __insertionAdapterOfProjectsDBModel;

  private final EntityDeletionOrUpdateAdapter<ProjectsDBModel> __updateAdapterOfProjectsDBModel;

  // Each SharedSQLiteStatement field holds one fixed SQL string. acquire returns a cached compiled
  // statement and release gives it back, so its parameters are rebound on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedProjectData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectItemCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectChecklistCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectDetails;

  public ProjectsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectsDBModel = new EntityInsertionAdapter<ProjectsDBModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) makes a ProjectId of 0 NULL so the database assigns a key. Any other id
        // replaces the existing row: inserting two models with ProjectId 42 leaves one row holding
        // the second model's values.
        return "INSERT OR REPLACE INTO `ProjectsTable` (`ProjectId`,`ProjectName`,`ContactName`,`ContactEmail`,`PhoneNumber`,`Location`,`No_Of_Parts`,`isSelected`,`TotalChecklist`,`CompletedChecklist`,`MaintenanceStatus`,`StartDate`,`EndDate`,`ChecklistStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProjectsDBModel value) {
        // Bind positions 1 to 14 must match the column order listed in createQuery.
        stmt.bindLong(1, value.getProjectId());
        if (value.getProjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectName());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactName());
        }
        if (value.getContactEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        stmt.bindLong(7, value.getNo_Of_Parts());
        // isSelected is an int here, not a boolean, so values other than 0 and 1 are stored as
        // given and sort above 1 in the selected-first query.
        stmt.bindLong(8, value.isSelected());
        stmt.bindLong(9, value.getTotalChecklist());
        stmt.bindLong(10, value.getCompletedChecklist());
        stmt.bindLong(11, value.getMaintenanceStatus());
        if (value.getStartDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndDate());
        }
        final int _tmp;
        // ChecklistStatus is a boolean stored as 1 or 0; the read path treats any nonzero value as
        // true.
        _tmp = value.getChecklistStatus() ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    this.__updateAdapterOfProjectsDBModel = new EntityDeletionOrUpdateAdapter<ProjectsDBModel>(__db) {
      @Override
      protected String createQuery() {
        // ProjectId is set again, but the row is found through the trailing WHERE placeholder, so
        // an unknown ProjectId updates nothing.
        return "UPDATE OR REPLACE `ProjectsTable` SET `ProjectId` = ?,`ProjectName` = ?,`ContactName` = ?,`ContactEmail` = ?,`PhoneNumber` = ?,`Location` = ?,`No_Of_Parts` = ?,`isSelected` = ?,`TotalChecklist` = ?,`CompletedChecklist` = ?,`MaintenanceStatus` = ?,`StartDate` = ?,`EndDate` = ?,`ChecklistStatus` = ? WHERE `ProjectId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProjectsDBModel value) {
        stmt.bindLong(1, value.getProjectId());
        if (value.getProjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectName());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactName());
        }
        if (value.getContactEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        stmt.bindLong(7, value.getNo_Of_Parts());
        stmt.bindLong(8, value.isSelected());
        stmt.bindLong(9, value.getTotalChecklist());
        stmt.bindLong(10, value.getCompletedChecklist());
        stmt.bindLong(11, value.getMaintenanceStatus());
        if (value.getStartDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndDate());
        }
        final int _tmp;
        _tmp = value.getChecklistStatus() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        // Position 15 is the WHERE key and repeats the ProjectId bound at position 1.
        stmt.bindLong(15, value.getProjectId());
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every project row is deleted.
        final String _query = "DELETE FROM ProjectsTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedProjectData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the row with the given ProjectId. Other rows keep their isSelected value,
        // so marking a new project does not unmark the previous one unless another call sets it to
        // 0.
        final String _query = "UPDATE ProjectsTable SET isSelected = ? WHERE ProjectId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectItemCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites the stored count with the given value rather than adding to it.
        final String _query = "UPDATE ProjectsTable SET No_Of_Parts = ? WHERE ProjectId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectChecklistCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both checklist counts are set in one statement, so they never disagree halfway through
        // an update.
        final String _query = "UPDATE ProjectsTable SET TotalChecklist = ?, CompletedChecklist = ? WHERE ProjectId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only these seven text columns; the counts, isSelected, MaintenanceStatus and
        // ChecklistStatus keep their stored values.
        final String _query = "UPDATE ProjectsTable SET ProjectName = ?, StartDate = ?, EndDate = ?, Location = ?, PhoneNumber = ?, ContactName = ?, ContactEmail = ? WHERE ProjectId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ProjectsDBModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // endTransaction in finally rolls back the insert if it throws, because
      // setTransactionSuccessful is then skipped.
      __insertionAdapterOfProjectsDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ArrayList<ProjectsDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One insert runs per list element inside this single transaction, so a failure on any
      // element rolls back the whole list.
      __insertionAdapterOfProjectsDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(ArrayList<ProjectsDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element; the changed-row count it returns is
      // ignored.
      __updateAdapterOfProjectsDBModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally so the cached DELETE is returned even when
    // the transaction fails.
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
  public void updateSelectedProjectData(int projectID, int isSelected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedProjectData.acquire();
    // Binding follows SQL placeholder order, not argument order: isSelected goes to position 1 and
    // projectID to position 2. Swapping them would update the wrong row. For example, (3, 1) sets
    // isSelected 1 on project 3.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, projectID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSelectedProjectData.release(_stmt);
    }
  }

  @Override
  public void updateProjectItemCount(int projectId, int itemCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectItemCount.acquire();
    int _argIndex = 1;
    // The count is the SET value at position 1 and the id is the WHERE key at position 2.
    _stmt.bindLong(_argIndex, itemCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, projectId);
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
  public void updateProjectChecklistCount(int projectId, int totalAllProjectChecklistCount,
      int completedAllProjectChecklistCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectChecklistCount.acquire();
    int _argIndex = 1;
    // For example, (5, 10, 3) binds 10 to TotalChecklist, 3 to CompletedChecklist and 5 to the
    // WHERE clause, updating project 5.
    _stmt.bindLong(_argIndex, totalAllProjectChecklistCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, completedAllProjectChecklistCount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, projectId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProjectChecklistCount.release(_stmt);
    }
  }

  @Override
  public void updateProjectDetails(int projectId, String projectName, String startDate,
      String endDate, String location, String phoneNumber, String contactName, String contactEmail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectDetails.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, so it clears the stored value instead of leaving it
    // unchanged; callers must pass the current value for fields they do not mean to erase.
    if (projectName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectName);
    }
    _argIndex = 2;
    if (startDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endDate);
    }
    _argIndex = 4;
    if (location == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, location);
    }
    _argIndex = 5;
    if (phoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 6;
    if (contactName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactName);
    }
    _argIndex = 7;
    if (contactEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactEmail);
    }
    _argIndex = 8;
    // Position 8 is the WHERE key; a ProjectId with no row makes the UPDATE affect zero rows
    // without an error.
    _stmt.bindLong(_argIndex, projectId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProjectDetails.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ProjectsDBModel>> getSelectedProjectDataFromDatabase() {
    // The table has no added date; after the selected project the newest server id comes first.
    final String _sql = "SELECT * FROM ProjectsTable ORDER BY isSelected DESC, ProjectId DESC";
    // The query object is acquired once and reused each time the LiveData recomputes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes ProjectsTable, and false runs the query without a surrounding
    // transaction. Any write from this class, such as updateProjectItemCount, invalidates the
    // table and makes active observers receive a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProjectsTable"}, false, new Callable<List<ProjectsDBModel>>() {
      @Override
      public List<ProjectsDBModel> call() throws Exception {
        // The cursor is opened and closed on every recomputation, but the query object stays alive
        // for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectName");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactName");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactEmail");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfNo_Of_Parts = CursorUtil.getColumnIndexOrThrow(_cursor, "No_Of_Parts");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTotalChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChecklist");
          final int _cursorIndexOfCompletedChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "CompletedChecklist");
          final int _cursorIndexOfMaintenanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MaintenanceStatus");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
          final int _cursorIndexOfChecklistStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ChecklistStatus");
          // An empty table produces an empty list, not null.
          final List<ProjectsDBModel> _result = new ArrayList<ProjectsDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProjectsDBModel _item;
            final int _tmpProjectId;
            _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final String _tmpContactEmail;
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null;
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpNo_Of_Parts;
            _tmpNo_Of_Parts = _cursor.getInt(_cursorIndexOfNo_Of_Parts);
            final int _tmpIsSelected;
            // isSelected is read back as a raw int, the same value the ORDER BY sorts on.
            _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
            final int _tmpTotalChecklist;
            _tmpTotalChecklist = _cursor.getInt(_cursorIndexOfTotalChecklist);
            final int _tmpCompletedChecklist;
            _tmpCompletedChecklist = _cursor.getInt(_cursorIndexOfCompletedChecklist);
            final int _tmpMaintenanceStatus;
            _tmpMaintenanceStatus = _cursor.getInt(_cursorIndexOfMaintenanceStatus);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final boolean _tmpChecklistStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChecklistStatus);
            // Any nonzero stored value maps to true.
            _tmpChecklistStatus = _tmp != 0;
            _item = new ProjectsDBModel(_tmpProjectId,_tmpProjectName,_tmpContactName,_tmpContactEmail,_tmpPhoneNumber,_tmpLocation,_tmpNo_Of_Parts,_tmpIsSelected,_tmpTotalChecklist,_tmpCompletedChecklist,_tmpMaintenanceStatus,_tmpStartDate,_tmpEndDate,_tmpChecklistStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is garbage-collected, because the LiveData
        // may run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getAllProjectsFromDatabase() {
    // Only names of rows flagged isSelected = 1 are returned. No flagged row yields an empty list,
    // and two flagged rows yield two names in no set order.
    final String _sql = "SELECT ProjectName FROM ProjectsTable WHERE isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProjectsTable"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column index 0 is the single selected column, ProjectName; a NULL name is added to
            // the list as null.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // No type converters are listed because every column maps directly to an int, String or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
