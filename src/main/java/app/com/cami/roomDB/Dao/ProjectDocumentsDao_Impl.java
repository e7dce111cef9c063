/*
 * Stores and reads project document records in ProjectDocumentsDBTable: attached documents, HTML
 * text, a file name, project and user ids, and copy, HTML and PDF urls. Inserts replace on a key
 * conflict, updates match rows by id, and clearData empties the table, each in its own transaction
 * on the shared RoomDatabase. The only read returns a LiveData list of all rows, rebuilt whenever
 * a write invalidates the table.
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

import app.com.cami.roomDB.entity.ProjectDocumentsDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDocumentsDao_Impl extends ProjectDocumentsDao {
  // Shared database handle for every transaction and query below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProjectDocumentsDBModel> __insertionAdapterOfProjectDocumentsDBModel;

  private final EntityDeletionOrUpdateAdapter<ProjectDocumentsDBModel> __updateAdapterOfProjectDocumentsDBModel;

  // Reusable DELETE statement; clearData borrows it and must release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  public ProjectDocumentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectDocumentsDBModel = new EntityInsertionAdapter<ProjectDocumentsDBModel>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 is sent as NULL through nullif, so a new model is not stored under id 0. OR
        // REPLACE swaps out an existing row with a clashing key.
        return "INSERT OR REPLACE INTO `ProjectDocumentsDBTable` (`id`,`attached_documents`,`file_html_text`,`file_name`,`project_id`,`user_id`,`copy_url`,`html_url`,`pdf_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProjectDocumentsDBModel value) {
        // Parameters 1 to 9 follow the column list in createQuery. Null strings go in as SQL NULL,
        // while project and user ids are always bound as numbers.
        stmt.bindLong(1, value.getId());
        if (value.getAttachedDocuments() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttachedDocuments());
        }
        if (value.getFileHtmlText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileHtmlText());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        stmt.bindLong(5, value.getProjectId());
        stmt.bindLong(6, value.getUserId());
        if (value.getCopyUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCopyUrl());
        }
        if (value.getHtmlUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHtmlUrl());
        }
        if (value.getPdfUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPdfUrl());
        }
      }
    };
    this.__updateAdapterOfProjectDocumentsDBModel = new EntityDeletionOrUpdateAdapter<ProjectDocumentsDBModel>(__db) {
      @Override
      protected String createQuery() {
        // The id is both the first SET value and the tenth parameter, the WHERE key.
        return "UPDATE OR REPLACE `ProjectDocumentsDBTable` SET `id` = ?,`attached_documents` = ?,`file_html_text` = ?,`file_name` = ?,`project_id` = ?,`user_id` = ?,`copy_url` = ?,`html_url` = ?,`pdf_url` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProjectDocumentsDBModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getAttachedDocuments() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttachedDocuments());
        }
        if (value.getFileHtmlText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileHtmlText());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        stmt.bindLong(5, value.getProjectId());
        stmt.bindLong(6, value.getUserId());
        if (value.getCopyUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCopyUrl());
        }
        if (value.getHtmlUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHtmlUrl());
        }
        if (value.getPdfUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPdfUrl());
        }
        // WHERE key: a model with id 12 updates only row 12, and an id with no row changes
        // nothing.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProjectDocumentsDBTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProjectDocumentsDBModel projectDocuments) {
    // Guards this blocking write against suspending transactions; the insert commits only once
    // setTransactionSuccessful has run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectDocumentsDBModel.insert(projectDocuments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<ProjectDocumentsDBModel> projectDocumentsDBModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so one failing row rolls back the batch; an empty
      // list writes no rows.
      __insertionAdapterOfProjectDocumentsDBModel.insert(projectDocumentsDBModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ArrayList<ProjectDocumentsDBModel> projectDocumentsDBModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model updates its own row by id within the shared transaction.
      __updateAdapterOfProjectDocumentsDBModel.handleMultiple(projectDocumentsDBModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is released in the outer finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in ProjectDocumentsDBTable.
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
  public LiveData<List<ProjectDocumentsDBModel>> getAllProjectDocumentsFromDB() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns.
    final String _sql = "SELECT * FROM ProjectDocumentsDBTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query reruns whenever a write invalidates ProjectDocumentsDBTable; false means it is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProjectDocumentsDBTable"}, false, new Callable<List<ProjectDocumentsDBModel>>() {
      @Override
      public List<ProjectDocumentsDBModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per run, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAttachedDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "attached_documents");
          final int _cursorIndexOfFileHtmlText = CursorUtil.getColumnIndexOrThrow(_cursor, "file_html_text");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCopyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_url");
          final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "html_url");
          final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_url");
          // The list is presized to the row count, so an empty table gives an empty list rather
          // than null.
          final List<ProjectDocumentsDBModel> _result = new ArrayList<ProjectDocumentsDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProjectDocumentsDBModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAttachedDocuments;
            if (_cursor.isNull(_cursorIndexOfAttachedDocuments)) {
              _tmpAttachedDocuments = null;
            } else {
              _tmpAttachedDocuments = _cursor.getString(_cursorIndexOfAttachedDocuments);
            }
            final String _tmpFileHtmlText;
            if (_cursor.isNull(_cursorIndexOfFileHtmlText)) {
              _tmpFileHtmlText = null;
            } else {
              _tmpFileHtmlText = _cursor.getString(_cursorIndexOfFileHtmlText);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpProjectId;
            // project_id and user_id are read as plain ints with no null check.
            _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpCopyUrl;
            if (_cursor.isNull(_cursorIndexOfCopyUrl)) {
              _tmpCopyUrl = null;
            } else {
              _tmpCopyUrl = _cursor.getString(_cursorIndexOfCopyUrl);
            }
            final String _tmpHtmlUrl;
            if (_cursor.isNull(_cursorIndexOfHtmlUrl)) {
              _tmpHtmlUrl = null;
            } else {
              _tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
            }
            final String _tmpPdfUrl;
            if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
              _tmpPdfUrl = null;
            } else {
              _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
            }
            // Constructor arguments follow the same order as the insert statement's column list.
            _item = new ProjectDocumentsDBModel(_tmpId,_tmpAttachedDocuments,_tmpFileHtmlText,_tmpFileName,_tmpProjectId,_tmpUserId,_tmpCopyUrl,_tmpHtmlUrl,_tmpPdfUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each query run and is released only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are required because each column maps to an int or a String.
    return Collections.emptyList();
  }
}
