/*
 * Stores, changes, removes and reads rows of ProjectItemTable, each row mapping to one
 * ProjectItemDBModel with twenty columns, through the Room database passed to the constructor. The
 * constructor builds every reusable statement once, so the methods only bind arguments and run
 * them. Every write runs inside its own database transaction, so a failure part way rolls the
 * whole call back. The two list and single-row reads return LiveData that re-run their query
 * whenever ProjectItemTable changes. The two count reads run at once on the calling thread.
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

import app.com.cami.roomDB.entity.ProjectItemDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete Room implementation of ProjectItemDao; each overridden method keeps a fixed SQL text
 * and a fixed placeholder order that must stay in step with the column order of the entity and of
 * the ProjectItemDBModel constructor.
 */
public final class ProjectItemDao_Impl extends ProjectItemDao {
  /**
   * Database every statement, transaction and invalidation tracker below is taken from; it is
   * shared with the rest of the app, not owned here.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement; one compiled statement is bound and executed once per entity,
   * whether insert is given one model or a list.
   */
  private final EntityInsertionAdapter<ProjectItemDBModel> __insertionAdapterOfProjectItemDBModel;

  /**
   * Reusable full-row update keyed on ProjectEquipmentId, used only by updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<ProjectItemDBModel> __updateAdapterOfProjectItemDBModel;

  /**
   * Pooled statement that empties the whole table; acquire must always be paired with release,
   * even on failure.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  /**
   * Pooled statement that rewrites only the two checklist counters of one row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectItemChecklistCount;

  /**
   * Pooled statement that deletes one row by ProjectEquipmentId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectItemFromDB;

  /**
   * Only prepares the statement objects; no SQL runs until a method is called, so building the DAO
   * does not touch the database.
   */
  public ProjectItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectItemDBModel = new EntityInsertionAdapter<ProjectItemDBModel>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that collides on a UNIQUE or PRIMARY KEY constraint is deleted
        // and the new one written, instead of the insert failing. The twenty placeholders follow
        // the column list exactly, which bind below relies on.
        return "INSERT OR REPLACE INTO `ProjectItemTable` (`ProjectEquipmentId`,`EquipmentName`,`ProjectId`,`EquipmentId`,`ProjectName`,`AddedDate`,`ScanTag`,`EquipmentNameTag`,`TotalChecklist`,`CompletedChecklist`,`Manufacturer`,`Model`,`SerialNumber`,`SystemCheckId`,`SystemCheck`,`MaintenanceRangeID`,`isMaintenance`,`StartDate`,`EndDate`,`AssignMaintenanceStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fields in the same order as the column list, indices 1 to 20. Text fields bind
      // NULL when the getter returns null. Numeric fields are bound as they are, with no null
      // check.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ProjectItemDBModel value) {
        // Index 1 is ProjectEquipmentId. This same value is used again as the WHERE key in the
        // update adapter.
        stmt.bindLong(1, value.getProjectEquipmentId());
        if (value.getEquipmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEquipmentName());
        }
        stmt.bindLong(3, value.getProjectId());
        stmt.bindLong(4, value.getEquipmentId());
        if (value.getProjectName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProjectName());
        }
        if (value.getAddedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddedDate());
        }
        if (value.getScanTag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScanTag());
        }
        if (value.getEquipmentNameTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEquipmentNameTag());
        }
        stmt.bindLong(9, value.getTotalChecklist());
        stmt.bindLong(10, value.getCompletedChecklist());
        if (value.getManufacturer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getManufacturer());
        }
        if (value.getModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModel());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSerialNumber());
        }
        stmt.bindLong(14, value.getSystemCheckId());
        if (value.getSystemCheck() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSystemCheck());
        }
        stmt.bindLong(16, value.getMaintenanceRangeID());
        // isMaintenance goes into the table as a number, not a boolean, so the reads below hand
        // back the stored integer unchanged.
        stmt.bindLong(17, value.isMaintenance());
        if (value.getStartDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEndDate());
        }
        // Last of the twenty bindings; adding a column means adding a placeholder, a binding here
        // and a constructor argument in both reads.
        stmt.bindLong(20, value.getAssignMaintenanceStatus());
      }
    };
    this.__updateAdapterOfProjectItemDBModel = new EntityDeletionOrUpdateAdapter<ProjectItemDBModel>(__db) {
      @Override
      protected String createQuery() {
        // Twenty SET placeholders plus a twenty-first for the WHERE clause. OR REPLACE lets a row
        // that would break a uniqueness rule be replaced rather than fail the whole update.
        return "UPDATE OR REPLACE `ProjectItemTable` SET `ProjectEquipmentId` = ?,`EquipmentName` = ?,`ProjectId` = ?,`EquipmentId` = ?,`ProjectName` = ?,`AddedDate` = ?,`ScanTag` = ?,`EquipmentNameTag` = ?,`TotalChecklist` = ?,`CompletedChecklist` = ?,`Manufacturer` = ?,`Model` = ?,`SerialNumber` = ?,`SystemCheckId` = ?,`SystemCheck` = ?,`MaintenanceRangeID` = ?,`isMaintenance` = ?,`StartDate` = ?,`EndDate` = ?,`AssignMaintenanceStatus` = ? WHERE `ProjectEquipmentId` = ?";
      }

      // Same binding order as the insert adapter for indices 1 to 20, then the key again at 21 for
      // the WHERE clause.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ProjectItemDBModel value) {
        stmt.bindLong(1, value.getProjectEquipmentId());
        if (value.getEquipmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEquipmentName());
        }
        stmt.bindLong(3, value.getProjectId());
        stmt.bindLong(4, value.getEquipmentId());
        if (value.getProjectName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProjectName());
        }
        if (value.getAddedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddedDate());
        }
        if (value.getScanTag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScanTag());
        }
        if (value.getEquipmentNameTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEquipmentNameTag());
        }
        stmt.bindLong(9, value.getTotalChecklist());
        stmt.bindLong(10, value.getCompletedChecklist());
        if (value.getManufacturer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getManufacturer());
        }
        if (value.getModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModel());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSerialNumber());
        }
        stmt.bindLong(14, value.getSystemCheckId());
        if (value.getSystemCheck() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSystemCheck());
        }
        stmt.bindLong(16, value.getMaintenanceRangeID());
        stmt.bindLong(17, value.isMaintenance());
        if (value.getStartDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEndDate());
        }
        stmt.bindLong(20, value.getAssignMaintenanceStatus());
        // The WHERE key comes from the same getter as the SET value at index 1, so an update can
        // never move a row to another ProjectEquipmentId; a model whose id is not in the table
        // changes nothing.
        stmt.bindLong(21, value.getProjectEquipmentId());
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of every project and system check is removed.
        final String _query = "DELETE FROM ProjectItemTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectItemChecklistCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is total, completed, then id. This differs from the parameter order of
        // updateProjectItemChecklistCount, whose bindings must follow this text.
        final String _query = "UPDATE ProjectItemTable SET TotalChecklist=?, CompletedChecklist=? WHERE ProjectEquipmentId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProjectItemFromDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows with the given id; an id not in the table deletes nothing and
        // raises no error.
        final String _query = "DELETE FROM ProjectItemTable WHERE ProjectEquipmentId=?";
        return _query;
      }
    };
  }

  /**
   * Writes one model with insert-or-replace semantics. assertNotSuspendingTransaction makes Room
   * throw if the caller is inside a coroutine transaction, where this blocking call could
   * deadlock.
   */
  @Override
  public void insert(final ProjectItemDBModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectItemDBModel.insert(data);
      // Marks the transaction to commit; if insert threw first, this is skipped and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if any insert
   * throws, none is. An empty list commits with no change.
   */
  @Override
  public void insertAll(final ArrayList<ProjectItemDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectItemDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every model in one transaction by its ProjectEquipmentId. handleMultiple returns the
   * number of changed rows, but that count is dropped here, so callers cannot tell how many ids
   * were found.
   */
  @Override
  public void updateAll(final ArrayList<ProjectItemDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProjectItemDBModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction. The outer finally returns the statement to its pool
   * even when the delete throws, so the next call can acquire it again.
   */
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

  /**
   * Changes only TotalChecklist and CompletedChecklist of one row, leaving the other eighteen
   * columns as they are. Example: arguments (7, 10, 4) bind 10 at index 1, 4 at index 2 and 7 at
   * index 3, giving TotalChecklist=10, CompletedChecklist=4 for ProjectEquipmentId 7.
   */
  @Override
  public void updateProjectItemChecklistCount(final int projectEquipmentId, final int totalChecklist,
      final int completedChecklist) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectItemChecklistCount.acquire();
    int _argIndex = 1;
    // Index 1 is TotalChecklist in the SQL text, even though totalChecklist is the second
    // parameter.
    _stmt.bindLong(_argIndex, totalChecklist);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, completedChecklist);
    _argIndex = 3;
    // The row id goes last because it fills the WHERE placeholder.
    _stmt.bindLong(_argIndex, projectEquipmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProjectItemChecklistCount.release(_stmt);
    }
  }

  /**
   * Removes a single row by ProjectEquipmentId in its own transaction; the pooled statement is
   * released in the outer finally whether or not the delete succeeds.
   */
  @Override
  public void deleteProjectItemFromDB(final int projectEquipmentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProjectItemFromDB.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, projectEquipmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteProjectItemFromDB.release(_stmt);
    }
  }

  /**
   * Returns an observable list of every row that matches both ProjectId and SystemCheckId. The
   * query is not run here. Room runs it on a background executor when the LiveData becomes active,
   * and again each time ProjectItemTable is invalidated by a write, such as any method above.
   */
  @Override
  public LiveData<List<ProjectItemDBModel>> getAllProjectItemData(final int Projectid,
      final int SystemCheckId) {
    final String _sql = "SELECT * FROM ProjectItemTable WHERE ProjectId=? AND SystemCheckId=?";
    // The statement is bound once and reused for every re-run, so the bound ids stay fixed for the
    // life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Projectid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, SystemCheckId);
    // The table-name array names the table whose changes trigger a re-query. false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProjectItemTable"}, false, new Callable<List<ProjectItemDBModel>>() {
      @Override
      public List<ProjectItemDBModel> call() throws Exception {
        // false asks for the cursor as is, not a copied one. null means there is no cancellation
        // signal, so a running query cannot be stopped from outside.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than assumed from SELECT *.
          // A missing column throws, so a schema that drops any of these twenty columns fails
          // here.
          final int _cursorIndexOfProjectEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectEquipmentId");
          final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentName");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectId");
          final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectName");
          final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedDate");
          final int _cursorIndexOfScanTag = CursorUtil.getColumnIndexOrThrow(_cursor, "ScanTag");
          final int _cursorIndexOfEquipmentNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentNameTag");
          final int _cursorIndexOfTotalChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChecklist");
          final int _cursorIndexOfCompletedChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "CompletedChecklist");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "Manufacturer");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "Model");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SerialNumber");
          final int _cursorIndexOfSystemCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "SystemCheckId");
          final int _cursorIndexOfSystemCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "SystemCheck");
          final int _cursorIndexOfMaintenanceRangeID = CursorUtil.getColumnIndexOrThrow(_cursor, "MaintenanceRangeID");
          final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
          final int _cursorIndexOfAssignMaintenanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignMaintenanceStatus");
          // The list is sized from the row count up front; zero matching rows gives an empty list,
          // never null.
          final List<ProjectItemDBModel> _result = new ArrayList<ProjectItemDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProjectItemDBModel _item;
            final int _tmpProjectEquipmentId;
            _tmpProjectEquipmentId = _cursor.getInt(_cursorIndexOfProjectEquipmentId);
            final String _tmpEquipmentName;
            // Text columns are checked for NULL so the model gets null rather than a converted
            // value. Integer columns are read with getInt and have no such check.
            if (_cursor.isNull(_cursorIndexOfEquipmentName)) {
              _tmpEquipmentName = null;
            } else {
              _tmpEquipmentName = _cursor.getString(_cursorIndexOfEquipmentName);
            }
            final int _tmpProjectId;
            _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
            final int _tmpEquipmentId;
            _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final String _tmpAddedDate;
            if (_cursor.isNull(_cursorIndexOfAddedDate)) {
              _tmpAddedDate = null;
            } else {
              _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate);
            }
            final String _tmpScanTag;
            if (_cursor.isNull(_cursorIndexOfScanTag)) {
              _tmpScanTag = null;
            } else {
              _tmpScanTag = _cursor.getString(_cursorIndexOfScanTag);
            }
            final String _tmpEquipmentNameTag;
            if (_cursor.isNull(_cursorIndexOfEquipmentNameTag)) {
              _tmpEquipmentNameTag = null;
            } else {
              _tmpEquipmentNameTag = _cursor.getString(_cursorIndexOfEquipmentNameTag);
            }
            final int _tmpTotalChecklist;
            _tmpTotalChecklist = _cursor.getInt(_cursorIndexOfTotalChecklist);
            final int _tmpCompletedChecklist;
            _tmpCompletedChecklist = _cursor.getInt(_cursorIndexOfCompletedChecklist);
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final int _tmpSystemCheckId;
            _tmpSystemCheckId = _cursor.getInt(_cursorIndexOfSystemCheckId);
            final String _tmpSystemCheck;
            if (_cursor.isNull(_cursorIndexOfSystemCheck)) {
              _tmpSystemCheck = null;
            } else {
              _tmpSystemCheck = _cursor.getString(_cursorIndexOfSystemCheck);
            }
            final int _tmpMaintenanceRangeID;
            _tmpMaintenanceRangeID = _cursor.getInt(_cursorIndexOfMaintenanceRangeID);
            final int _tmpIsMaintenance;
            _tmpIsMaintenance = _cursor.getInt(_cursorIndexOfIsMaintenance);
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
            final int _tmpAssignMaintenanceStatus;
            _tmpAssignMaintenanceStatus = _cursor.getInt(_cursorIndexOfAssignMaintenanceStatus);
            // Arguments follow the column order used everywhere in this class; the constructor's
            // parameter order must match it.
            _item = new ProjectItemDBModel(_tmpProjectEquipmentId,_tmpEquipmentName,_tmpProjectId,_tmpEquipmentId,_tmpProjectName,_tmpAddedDate,_tmpScanTag,_tmpEquipmentNameTag,_tmpTotalChecklist,_tmpCompletedChecklist,_tmpManufacturer,_tmpModel,_tmpSerialNumber,_tmpSystemCheckId,_tmpSystemCheck,_tmpMaintenanceRangeID,_tmpIsMaintenance,_tmpStartDate,_tmpEndDate,_tmpAssignMaintenanceStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if reading a column throws part way through
          // the rows.
          _cursor.close();
        }
      }

      // The bound statement lives as long as this callable. It goes back to Room's pool only when
      // the callable is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up the row of one project whose ScanTag equals resulttext and observes it for changes. A
   * null resulttext binds NULL, and since ScanTag=NULL is never true in SQL, the LiveData then
   * emits null.
   */
  @Override
  public LiveData<ProjectItemDBModel> getEquipmentDetailsFromDatabase(final int Projectid,
      final String resulttext) {
    final String _sql = "SELECT * FROM ProjectItemTable WHERE ProjectId=? AND ScanTag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Projectid);
    _argIndex = 2;
    if (resulttext == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resulttext);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProjectItemTable"}, false, new Callable<ProjectItemDBModel>() {
      @Override
      public ProjectItemDBModel call() throws Exception {
        // Re-runs on every invalidation of ProjectItemTable, so the emitted model follows later
        // edits of that row, including its deletion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectEquipmentId");
          final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentName");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectId");
          final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectName");
          final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedDate");
          final int _cursorIndexOfScanTag = CursorUtil.getColumnIndexOrThrow(_cursor, "ScanTag");
          final int _cursorIndexOfEquipmentNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentNameTag");
          final int _cursorIndexOfTotalChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChecklist");
          final int _cursorIndexOfCompletedChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "CompletedChecklist");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "Manufacturer");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "Model");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SerialNumber");
          final int _cursorIndexOfSystemCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "SystemCheckId");
          final int _cursorIndexOfSystemCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "SystemCheck");
          final int _cursorIndexOfMaintenanceRangeID = CursorUtil.getColumnIndexOrThrow(_cursor, "MaintenanceRangeID");
          final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
          final int _cursorIndexOfAssignMaintenanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignMaintenanceStatus");
          final ProjectItemDBModel _result;
          // Only the first row is mapped. If several rows of the project share the scan tag, the
          // others are ignored, and which one comes first is not fixed because the SQL has no
          // ORDER BY.
          if(_cursor.moveToFirst()) {
            final int _tmpProjectEquipmentId;
            _tmpProjectEquipmentId = _cursor.getInt(_cursorIndexOfProjectEquipmentId);
            final String _tmpEquipmentName;
            if (_cursor.isNull(_cursorIndexOfEquipmentName)) {
              _tmpEquipmentName = null;
            } else {
              _tmpEquipmentName = _cursor.getString(_cursorIndexOfEquipmentName);
            }
            final int _tmpProjectId;
            _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
            final int _tmpEquipmentId;
            _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final String _tmpAddedDate;
            if (_cursor.isNull(_cursorIndexOfAddedDate)) {
              _tmpAddedDate = null;
            } else {
              _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate);
            }
            final String _tmpScanTag;
            if (_cursor.isNull(_cursorIndexOfScanTag)) {
              _tmpScanTag = null;
            } else {
              _tmpScanTag = _cursor.getString(_cursorIndexOfScanTag);
            }
            final String _tmpEquipmentNameTag;
            if (_cursor.isNull(_cursorIndexOfEquipmentNameTag)) {
              _tmpEquipmentNameTag = null;
            } else {
              _tmpEquipmentNameTag = _cursor.getString(_cursorIndexOfEquipmentNameTag);
            }
            final int _tmpTotalChecklist;
            _tmpTotalChecklist = _cursor.getInt(_cursorIndexOfTotalChecklist);
            final int _tmpCompletedChecklist;
            _tmpCompletedChecklist = _cursor.getInt(_cursorIndexOfCompletedChecklist);
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final int _tmpSystemCheckId;
            _tmpSystemCheckId = _cursor.getInt(_cursorIndexOfSystemCheckId);
            final String _tmpSystemCheck;
            if (_cursor.isNull(_cursorIndexOfSystemCheck)) {
              _tmpSystemCheck = null;
            } else {
              _tmpSystemCheck = _cursor.getString(_cursorIndexOfSystemCheck);
            }
            final int _tmpMaintenanceRangeID;
            _tmpMaintenanceRangeID = _cursor.getInt(_cursorIndexOfMaintenanceRangeID);
            final int _tmpIsMaintenance;
            _tmpIsMaintenance = _cursor.getInt(_cursorIndexOfIsMaintenance);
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
            final int _tmpAssignMaintenanceStatus;
            _tmpAssignMaintenanceStatus = _cursor.getInt(_cursorIndexOfAssignMaintenanceStatus);
            // Built from the same column order as the list query, so a column change must be made
            // in both mappers.
            _result = new ProjectItemDBModel(_tmpProjectEquipmentId,_tmpEquipmentName,_tmpProjectId,_tmpEquipmentId,_tmpProjectName,_tmpAddedDate,_tmpScanTag,_tmpEquipmentNameTag,_tmpTotalChecklist,_tmpCompletedChecklist,_tmpManufacturer,_tmpModel,_tmpSerialNumber,_tmpSystemCheckId,_tmpSystemCheck,_tmpMaintenanceRangeID,_tmpIsMaintenance,_tmpStartDate,_tmpEndDate,_tmpAssignMaintenanceStatus);
          } else {
            // No matching row gives a null value to observers rather than an exception.
            _result = null;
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

  /**
   * Counts rows of one system check, synchronously on the calling thread and without LiveData. The
   * assert throws if the caller sits in a coroutine transaction. COUNT over a column counts only
   * non-null values, and only rows whose SystemCheckId equals the argument are counted.
   */
  @Override
  public int getSystemCheckProjectItemCount(final int SystemCheckId) {
    final String _sql = "SELECT COUNT(SystemCheckId) FROM ProjectItemTable WHERE SystemCheckId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, SystemCheckId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always yields exactly one row, so the zero branch only
      // guards an empty cursor; a SystemCheckId with no rows yields 0 through the first branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are freed even when
      // reading the count throws; unlike the LiveData reads, this statement is released straight
      // away.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows of one project in the same synchronous way. Example: three rows with ProjectId 5
   * and one with ProjectId 6 give 3 for argument 5 and 0 for argument 9.
   */
  @Override
  public int getProjectTableProjectItemCount(final int ProjectId) {
    final String _sql = "SELECT COUNT(ProjectId) FROM ProjectItemTable WHERE ProjectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ProjectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // One aggregate row is expected here too, so the 0 fallback only covers a cursor that
      // returns nothing.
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

  /**
   * The list is empty because every column is bound and read as a plain integer or string, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
