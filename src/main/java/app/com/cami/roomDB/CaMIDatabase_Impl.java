/*
 * Implements the app's Room database over SQLite: it defines fourteen tables, checks an existing
 * file against that schema, and hands out one lazily built DAO object per DAO type.
 * createOpenHelper wraps a RoomOpenHelper delegate whose createAllTables, dropAllTables,
 * onValidateSchema and lifecycle hooks the open helper calls when the file is created, migrated or
 * opened. The CREATE statements, the expected column maps in onValidateSchema and the table names
 * given to the invalidation tracker all describe the same schema and must change together, or a
 * migrated file fails validation when opened. clearAllTables empties every table in one
 * transaction, and each DAO getter caches its instance in a volatile field so all callers share
 * one object.
 */
package app.com.cami.roomDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.com.cami.roomDB.Dao.AllEquipmentDataDao;
import app.com.cami.roomDB.Dao.AllEquipmentDataDao_Impl;
import app.com.cami.roomDB.Dao.AttachmentAlbumDao;
import app.com.cami.roomDB.Dao.AttachmentAlbumDao_Impl;
import app.com.cami.roomDB.Dao.AttachmentDao;
import app.com.cami.roomDB.Dao.AttachmentDao_Impl;
import app.com.cami.roomDB.Dao.AttachmentOfflineDao;
import app.com.cami.roomDB.Dao.AttachmentOfflineDao_Impl;
import app.com.cami.roomDB.Dao.CheckListDetailsDao;
import app.com.cami.roomDB.Dao.CheckListDetailsDao_Impl;
import app.com.cami.roomDB.Dao.ChecklistAttachmentDao;
import app.com.cami.roomDB.Dao.ChecklistAttachmentDao_Impl;
import app.com.cami.roomDB.Dao.ChecklistDao;
import app.com.cami.roomDB.Dao.ChecklistDao_Impl;
import app.com.cami.roomDB.Dao.NotesDao;
import app.com.cami.roomDB.Dao.NotesDao_Impl;
import app.com.cami.roomDB.Dao.OfflineDataDao;
import app.com.cami.roomDB.Dao.OfflineDataDao_Impl;
import app.com.cami.roomDB.Dao.ProjectDocumentsDao;
import app.com.cami.roomDB.Dao.ProjectDocumentsDao_Impl;
import app.com.cami.roomDB.Dao.ProjectItemChecklistAttachmentDao;
import app.com.cami.roomDB.Dao.ProjectItemChecklistAttachmentDao_Impl;
import app.com.cami.roomDB.Dao.ProjectItemDao;
import app.com.cami.roomDB.Dao.ProjectItemDao_Impl;
import app.com.cami.roomDB.Dao.ProjectsDao;
import app.com.cami.roomDB.Dao.ProjectsDao_Impl;
import app.com.cami.roomDB.Dao.SystemCheckDao;
import app.com.cami.roomDB.Dao.SystemCheckDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's database builder finds this class by name, the abstract database class name plus _Impl,
 * and instantiates it by reflection, so renaming the class or moving its package stops the builder
 * from constructing the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CaMIDatabase_Impl extends CaMIDatabase {
  // Each volatile DAO field starts null and is filled once by its getter below; volatile makes a
  // DAO written under the lock visible to threads that read the field on the unlocked fast path.
  private volatile SystemCheckDao _systemCheckDao;

  private volatile ProjectItemDao _projectItemDao;

  private volatile ProjectsDao _projectsDao;

  private volatile ChecklistDao _checklistDao;

  private volatile CheckListDetailsDao _checkListDetailsDao;

  private volatile NotesDao _notesDao;

  private volatile OfflineDataDao _offlineDataDao;

  private volatile AttachmentAlbumDao _attachmentAlbumDao;

  private volatile AttachmentDao _attachmentDao;

  private volatile ChecklistAttachmentDao _checklistAttachmentDao;

  private volatile AllEquipmentDataDao _allEquipmentDataDao;

  private volatile AttachmentOfflineDao _attachmentOfflineDao;

  private volatile ProjectItemChecklistAttachmentDao _projectItemChecklistAttachmentDao;

  // Like the other DAO fields, this one is assigned only inside its getter and never cleared in
  // this class, so the DAO lives as long as this database object.
  private volatile ProjectDocumentsDao _projectDocumentsDao;

  // Room calls this while setting up the database object; the helper returned here opens the file
  // lazily, and the callback built here decides what happens when the file is created, upgraded or
  // opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 12 is the schema version: when the file's stored version is lower, the open helper runs
    // the migrations registered on the builder, and with no path to 12 it either drops and
    // recreates the tables through dropAllTables and createAllTables, if destructive fallback was
    // allowed, or throws. The first hash string after the delegate is the identity hash written by
    // createAllTables; the second is a further hash the open helper also accepts when checking an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      // Runs on a brand-new file and again after dropAllTables during destructive migration; every
      // statement uses IF NOT EXISTS, and each table's columns, types and NOT NULL flags must
      // agree field for field with the expected maps in onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Tables keyed with AUTOINCREMENT, like ProjectsTable, get ids from SQLite that are never
        // reused, even after the row is deleted; the DELETEs in clearAllTables do not reset the
        // counter kept in sqlite_sequence, so new ids keep rising past the old maximum.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectsTable` (`ProjectId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ProjectName` TEXT NOT NULL, `ContactName` TEXT NOT NULL, `ContactEmail` TEXT NOT NULL, `PhoneNumber` TEXT NOT NULL, `Location` TEXT NOT NULL, `No_Of_Parts` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `TotalChecklist` INTEGER NOT NULL, `CompletedChecklist` INTEGER NOT NULL, `MaintenanceStatus` INTEGER NOT NULL, `StartDate` TEXT NOT NULL, `EndDate` TEXT NOT NULL, `ChecklistStatus` INTEGER NOT NULL)");
        // SystemCheckTable declares its key as a table constraint without AUTOINCREMENT, so rows
        // keep the SystemCheckId they were inserted with and a second insert of the same id
        // conflicts with the primary key; ProjectItemTable and ChecklistTable follow the same
        // pattern.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SystemCheckTable` (`SystemCheckId` INTEGER NOT NULL, `SystemCheck` TEXT NOT NULL, `TotalEquipments` INTEGER NOT NULL, `TotalCheckList` INTEGER NOT NULL, `CompletedCheckList` INTEGER NOT NULL, `CustomSystemCheck` INTEGER NOT NULL, PRIMARY KEY(`SystemCheckId`))");
        // In ProjectItemTable only Manufacturer, Model, SerialNumber, StartDate and EndDate may
        // hold NULL; the other fifteen columns are NOT NULL, so inserting a row with any of them
        // null fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectItemTable` (`ProjectEquipmentId` INTEGER NOT NULL, `EquipmentName` TEXT NOT NULL, `ProjectId` INTEGER NOT NULL, `EquipmentId` INTEGER NOT NULL, `ProjectName` TEXT NOT NULL, `AddedDate` TEXT NOT NULL, `ScanTag` TEXT NOT NULL, `EquipmentNameTag` TEXT NOT NULL, `TotalChecklist` INTEGER NOT NULL, `CompletedChecklist` INTEGER NOT NULL, `Manufacturer` TEXT, `Model` TEXT, `SerialNumber` TEXT, `SystemCheckId` INTEGER NOT NULL, `SystemCheck` TEXT NOT NULL, `MaintenanceRangeID` INTEGER NOT NULL, `isMaintenance` INTEGER NOT NULL, `StartDate` TEXT, `EndDate` TEXT, `AssignMaintenanceStatus` INTEGER NOT NULL, PRIMARY KEY(`ProjectEquipmentId`))");
        // ProjectEquipmentId here is a plain integer with no REFERENCES clause, so SQLite accepts
        // a checklist row naming an equipment id that has no row in ProjectItemTable, and deleting
        // equipment leaves its checklists in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistTable` (`CheckListID` INTEGER NOT NULL, `ProjectEquipmentId` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `AssignedBy` TEXT, `CreatedBy` INTEGER, `Status` INTEGER NOT NULL, `TotalChecklistDetail` INTEGER NOT NULL, `CompletedChecklistDetail` INTEGER NOT NULL, `CompletedChecklist` INTEGER NOT NULL, `CreatedAt` TEXT NOT NULL, `UpdatedAt` TEXT, `CheckoutCategoryId` INTEGER NOT NULL, `CheckoutCategoryTitle` TEXT, PRIMARY KEY(`CheckListID`))");
        // ChecklistDetailsTable gets its own auto-assigned key, while ChecklistId and DetailsId
        // are ordinary columns with no unique constraint or index, so the same pair can appear in
        // several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistDetailsTable` (`CheckListDetailsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ChecklistId` INTEGER NOT NULL, `DetailsId` INTEGER NOT NULL, `Details` TEXT NOT NULL, `Required` INTEGER NOT NULL, `Checked` INTEGER NOT NULL, `InputTypeStatus` INTEGER NOT NULL, `InputType` TEXT, `ApiRandomId` TEXT, `CheckoutDetailImage` TEXT NOT NULL, `CheckedBy` TEXT, `CheckedAt` TEXT, `isUpdate` INTEGER NOT NULL, `checkListDetailsHistory` TEXT NOT NULL, `displayType` INTEGER NOT NULL)");
        // Besides the key, NotesTable requires UserID, DateTime, ProjectEquipmentId, ProjectID and
        // ObserveTableId; the text columns Notes, UserName, Image, ProfilePictureURL and the two
        // equipment name columns accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotesTable` (`NotesId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Notes` TEXT, `UserID` INTEGER NOT NULL, `UserName` TEXT, `Image` TEXT, `ProfilePictureURL` TEXT, `DateTime` TEXT NOT NULL, `EquipmentName` TEXT, `EquipmentNameTag` TEXT, `ProjectEquipmentId` INTEGER NOT NULL, `ProjectID` INTEGER NOT NULL, `ObserveTableId` INTEGER NOT NULL)");
        // All four columns are NOT NULL and the id is auto-assigned and increasing, so ordering by
        // id gives the order rows were inserted; arguments, api and time are stored as plain TEXT
        // with no check on their content.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDataTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `arguments` TEXT NOT NULL, `api` TEXT NOT NULL, `time` TEXT NOT NULL)");
        // AttachmentId here is an ordinary column separate from the auto-assigned id, and nothing
        // makes it unique, so one AttachmentId may occur in several rows of this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentOfflineTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AttachmentId` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `attachment_url` TEXT NOT NULL, `flag` INTEGER NOT NULL, `isFromPhoto` INTEGER NOT NULL)");
        // AttachmentAlbum and Attachment are the two tables whose names lack the Table suffix; any
        // SQL and the invalidation tracker list below must use these exact names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentAlbum` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EquipmentName` TEXT, `EquipmentNameTag` TEXT, `ProjectEquipmentId` INTEGER NOT NULL, `ProjectId` INTEGER NOT NULL, `ProjectName` TEXT NOT NULL, `EquipmentId` INTEGER NOT NULL, `DocumentType` INTEGER NOT NULL)");
        // ProjectEquipmentID is spelled with a capital ID here, unlike ProjectEquipmentId in other
        // tables; SQLite matches column names without regard to case, but the expected column map
        // in onValidateSchema is keyed on this exact spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Attachment` (`AttachmentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DocumentName` TEXT NOT NULL, `DocumentPath` TEXT NOT NULL, `DocumentType` INTEGER NOT NULL, `DocumentURL` TEXT NOT NULL, `ProjectEquipmentID` INTEGER NOT NULL, `EquipmentId` INTEGER NOT NULL, `EquipmentName` TEXT, `EquipmentNameTag` TEXT, `Date` TEXT NOT NULL)");
        // CheckListDetailsId points at a ChecklistDetailsTable key by value only; with no foreign
        // key, deleting a detail row leaves its attachment rows behind.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistAttachment` (`CheckListAttachmentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CheckListAttachmentName` TEXT NOT NULL, `DocumentsPath` TEXT NOT NULL, `AddedDate` TEXT NOT NULL, `CheckListDetailsId` INTEGER NOT NULL)");
        // Two columns only, an auto-assigned EquipmentId and a required name; other tables carry
        // EquipmentId values, but no constraint ties them to this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AllEquipmentDataTable` (`EquipmentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EquipmentName` TEXT NOT NULL)");
        // All eight non-key columns of ProjectItemChecklistAttachmentTable are NOT NULL, so every
        // one of them must be set before an insert succeeds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectItemChecklistAttachmentTable` (`CheckListAttachmentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ProjectEquipmentId` INTEGER NOT NULL, `CategoryName` TEXT NOT NULL, `CheckListAttachmentAddedDate` TEXT NOT NULL, `CheckListAttachmentName` TEXT NOT NULL, `CheckListDetailsName` TEXT NOT NULL, `ChecklistAddedDate` TEXT NOT NULL, `DocumentsCFPath` TEXT NOT NULL, `DocumentsPath` TEXT NOT NULL)");
        // ProjectDocumentsDBTable uses lower-case snake_case column names, unlike the other
        // tables, and every column is NOT NULL; queries must use these spellings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectDocumentsDBTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attached_documents` TEXT NOT NULL, `file_html_text` TEXT NOT NULL, `file_name` TEXT NOT NULL, `project_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `copy_url` TEXT NOT NULL, `html_url` TEXT NOT NULL, `pdf_url` TEXT NOT NULL)");
        // room_master_table holds the schema identity hash; it is created here but is not among
        // the entity tables, so dropAllTables does not drop it, clearAllTables does not empty it
        // and the invalidation tracker does not watch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row and overwrites any earlier hash; on
        // later opens RoomOpenHelper compares the stored value with the hashes passed to its
        // constructor and refuses to open a file whose schema came from a different definition.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe3d7106819bfb02feae5127399674d8')");
      }

      // Used when Room falls back to destructive migration: every entity table is dropped, and the
      // open helper then recreates them with createAllTables, so all stored rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ProjectsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `SystemCheckTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ProjectItemTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ChecklistTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ChecklistDetailsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NotesTable`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineDataTable`");
        _db.execSQL("DROP TABLE IF EXISTS `AttachmentOfflineTable`");
        _db.execSQL("DROP TABLE IF EXISTS `AttachmentAlbum`");
        _db.execSQL("DROP TABLE IF EXISTS `Attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `ChecklistAttachment`");
        _db.execSQL("DROP TABLE IF EXISTS `AllEquipmentDataTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ProjectItemChecklistAttachmentTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ProjectDocumentsDBTable`");
        // Builder callbacks learn of the data loss through onDestructiveMigration only after the
        // tables are gone; mCallbacks may be null when no callback was added, hence the check
        // before the loop.
        if (mCallbacks != null) {
          // The size is read once and the callbacks are called in list order; the same loop shape
          // is used in onCreate and onOpen.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly made file, giving builder callbacks a chance to seed
      // data; an existing file that opens normally does not reach this hook.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection in mDatabase and starting the invalidation tracker come before
        // the user callbacks, so a callback that queries or observes tables finds the database
        // ready.
        mDatabase = _db;
        // Sets up the invalidation tracker's temporary bookkeeping on this connection so that
        // later changes to the watched tables can be detected.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
      // triggers so migrations can alter tables. None of the fourteen tables here is an FTS table,
      // so there are none to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrating: with no FTS tables there are no sync triggers to
      // recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // After migrations, and when an existing file has no room_master_table, the open helper
      // calls this and throws an IllegalStateException carrying the returned message if the result
      // is invalid. Each block builds the expected TableInfo from a column map, reads the actual
      // one with TableInfo.read, and returns at the first table that differs, so only one mismatch
      // is reported per open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity is the table's column count, 14 here; each Column gives name,
        // declared type, NOT NULL flag, primary-key position (1 for the single key column, 0
        // otherwise) and a null default, matching CREATE statements that contain no DEFAULT
        // clause.
        final HashMap<String, TableInfo.Column> _columnsProjectsTable = new HashMap<String, TableInfo.Column>(14);
        _columnsProjectsTable.put("ProjectId", new TableInfo.Column("ProjectId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("ProjectName", new TableInfo.Column("ProjectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("ContactName", new TableInfo.Column("ContactName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("ContactEmail", new TableInfo.Column("ContactEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("PhoneNumber", new TableInfo.Column("PhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("Location", new TableInfo.Column("Location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("No_Of_Parts", new TableInfo.Column("No_Of_Parts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("TotalChecklist", new TableInfo.Column("TotalChecklist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("CompletedChecklist", new TableInfo.Column("CompletedChecklist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("MaintenanceStatus", new TableInfo.Column("MaintenanceStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("StartDate", new TableInfo.Column("StartDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("EndDate", new TableInfo.Column("EndDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsTable.put("ChecklistStatus", new TableInfo.Column("ChecklistStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mirror a CREATE statement with neither; a migration
        // that adds an index or foreign key to this table would fail validation unless these sets
        // change too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectsTable = new TableInfo("ProjectsTable", _columnsProjectsTable, _foreignKeysProjectsTable, _indicesProjectsTable);
        // TableInfo.read queries SQLite's metadata for the table as it exists in the file; a
        // missing table yields no columns, which fails the comparison below.
        final TableInfo _existingProjectsTable = TableInfo.read(_db, "ProjectsTable");
        // The comparison covers each column's name, type affinity, NOT NULL flag and key position;
        // for example, if a migration created ProjectName without NOT NULL, the Found text would
        // show it as nullable and opening stops here.
        if (! _infoProjectsTable.equals(_existingProjectsTable)) {
          // The message names the table, the entity class in parentheses and both TableInfo
          // descriptions, and this text is what appears in the exception thrown by the open
          // helper.
          return new RoomOpenHelper.ValidationResult(false, "ProjectsTable(app.com.cami.roomDB.entity.ProjectsDBModel).\n"
                  + " Expected:\n" + _infoProjectsTable + "\n"
                  + " Found:\n" + _existingProjectsTable);
        }
        // Six columns, all required; SystemCheckId gets key position 1 even though its CREATE
        // statement writes the key as a table constraint, because the metadata records key
        // membership, not how it was declared.
        final HashMap<String, TableInfo.Column> _columnsSystemCheckTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSystemCheckTable.put("SystemCheckId", new TableInfo.Column("SystemCheckId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemCheckTable.put("SystemCheck", new TableInfo.Column("SystemCheck", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemCheckTable.put("TotalEquipments", new TableInfo.Column("TotalEquipments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemCheckTable.put("TotalCheckList", new TableInfo.Column("TotalCheckList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemCheckTable.put("CompletedCheckList", new TableInfo.Column("CompletedCheckList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemCheckTable.put("CustomSystemCheck", new TableInfo.Column("CustomSystemCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemCheckTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemCheckTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemCheckTable = new TableInfo("SystemCheckTable", _columnsSystemCheckTable, _foreignKeysSystemCheckTable, _indicesSystemCheckTable);
        final TableInfo _existingSystemCheckTable = TableInfo.read(_db, "SystemCheckTable");
        if (! _infoSystemCheckTable.equals(_existingSystemCheckTable)) {
          return new RoomOpenHelper.ValidationResult(false, "SystemCheckTable(app.com.cami.roomDB.entity.SystemCheckDBModel).\n"
                  + " Expected:\n" + _infoSystemCheckTable + "\n"
                  + " Found:\n" + _existingSystemCheckTable);
        }
        // Twenty columns; the expected map for ProjectItemTable must list the same five nullable
        // columns as its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsProjectItemTable = new HashMap<String, TableInfo.Column>(20);
        _columnsProjectItemTable.put("ProjectEquipmentId", new TableInfo.Column("ProjectEquipmentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("EquipmentName", new TableInfo.Column("EquipmentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("ProjectId", new TableInfo.Column("ProjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("EquipmentId", new TableInfo.Column("EquipmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("ProjectName", new TableInfo.Column("ProjectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("AddedDate", new TableInfo.Column("AddedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("ScanTag", new TableInfo.Column("ScanTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("EquipmentNameTag", new TableInfo.Column("EquipmentNameTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("TotalChecklist", new TableInfo.Column("TotalChecklist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("CompletedChecklist", new TableInfo.Column("CompletedChecklist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The nullable text columns pass false for NOT NULL; setting one to true without changing
        // the CREATE statement and migrating existing files makes validation fail for every older
        // file.
        _columnsProjectItemTable.put("Manufacturer", new TableInfo.Column("Manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("Model", new TableInfo.Column("Model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("SerialNumber", new TableInfo.Column("SerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("SystemCheckId", new TableInfo.Column("SystemCheckId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("SystemCheck", new TableInfo.Column("SystemCheck", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("MaintenanceRangeID", new TableInfo.Column("MaintenanceRangeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("isMaintenance", new TableInfo.Column("isMaintenance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("EndDate", new TableInfo.Column("EndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemTable.put("AssignMaintenanceStatus", new TableInfo.Column("AssignMaintenanceStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectItemTable = new TableInfo("ProjectItemTable", _columnsProjectItemTable, _foreignKeysProjectItemTable, _indicesProjectItemTable);
        final TableInfo _existingProjectItemTable = TableInfo.read(_db, "ProjectItemTable");
        if (! _infoProjectItemTable.equals(_existingProjectItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectItemTable(app.com.cami.roomDB.entity.ProjectItemDBModel).\n"
                  + " Expected:\n" + _infoProjectItemTable + "\n"
                  + " Found:\n" + _existingProjectItemTable);
        }
        // Thirteen columns for ChecklistTable, with AssignedBy, CreatedBy, UpdatedAt and
        // CheckoutCategoryTitle as the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsChecklistTable = new HashMap<String, TableInfo.Column>(13);
        _columnsChecklistTable.put("CheckListID", new TableInfo.Column("CheckListID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("ProjectEquipmentId", new TableInfo.Column("ProjectEquipmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("AssignedBy", new TableInfo.Column("AssignedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // CreatedBy is the one nullable INTEGER column here, matching its declaration without NOT
        // NULL in the CREATE statement.
        _columnsChecklistTable.put("CreatedBy", new TableInfo.Column("CreatedBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("TotalChecklistDetail", new TableInfo.Column("TotalChecklistDetail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("CompletedChecklistDetail", new TableInfo.Column("CompletedChecklistDetail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("CompletedChecklist", new TableInfo.Column("CompletedChecklist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("CreatedAt", new TableInfo.Column("CreatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("UpdatedAt", new TableInfo.Column("UpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("CheckoutCategoryId", new TableInfo.Column("CheckoutCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTable.put("CheckoutCategoryTitle", new TableInfo.Column("CheckoutCategoryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistTable = new TableInfo("ChecklistTable", _columnsChecklistTable, _foreignKeysChecklistTable, _indicesChecklistTable);
        final TableInfo _existingChecklistTable = TableInfo.read(_db, "ChecklistTable");
        if (! _infoChecklistTable.equals(_existingChecklistTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistTable(app.com.cami.roomDB.entity.ChecklistDBModel).\n"
                  + " Expected:\n" + _infoChecklistTable + "\n"
                  + " Found:\n" + _existingChecklistTable);
        }
        // Fifteen columns; InputType, ApiRandomId, CheckedBy and CheckedAt are the nullable ones,
        // while checkListDetailsHistory and CheckoutDetailImage are required text.
        final HashMap<String, TableInfo.Column> _columnsChecklistDetailsTable = new HashMap<String, TableInfo.Column>(15);
        _columnsChecklistDetailsTable.put("CheckListDetailsId", new TableInfo.Column("CheckListDetailsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("ChecklistId", new TableInfo.Column("ChecklistId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("DetailsId", new TableInfo.Column("DetailsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("Details", new TableInfo.Column("Details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("Required", new TableInfo.Column("Required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("Checked", new TableInfo.Column("Checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("InputTypeStatus", new TableInfo.Column("InputTypeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("InputType", new TableInfo.Column("InputType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("ApiRandomId", new TableInfo.Column("ApiRandomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("CheckoutDetailImage", new TableInfo.Column("CheckoutDetailImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("CheckedBy", new TableInfo.Column("CheckedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("CheckedAt", new TableInfo.Column("CheckedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("checkListDetailsHistory", new TableInfo.Column("checkListDetailsHistory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistDetailsTable.put("displayType", new TableInfo.Column("displayType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistDetailsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistDetailsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistDetailsTable = new TableInfo("ChecklistDetailsTable", _columnsChecklistDetailsTable, _foreignKeysChecklistDetailsTable, _indicesChecklistDetailsTable);
        final TableInfo _existingChecklistDetailsTable = TableInfo.read(_db, "ChecklistDetailsTable");
        if (! _infoChecklistDetailsTable.equals(_existingChecklistDetailsTable)) {
          // The entity named for this table is CheckoutDetailsDBModel, not a class named after the
          // table, and that is the class to compare when this check fails.
          return new RoomOpenHelper.ValidationResult(false, "ChecklistDetailsTable(app.com.cami.roomDB.entity.CheckoutDetailsDBModel).\n"
                  + " Expected:\n" + _infoChecklistDetailsTable + "\n"
                  + " Found:\n" + _existingChecklistDetailsTable);
        }
        // Twelve columns, seven of them text and mostly nullable; NotesId is the key at position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsNotesTable = new HashMap<String, TableInfo.Column>(12);
        _columnsNotesTable.put("NotesId", new TableInfo.Column("NotesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("Notes", new TableInfo.Column("Notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("Image", new TableInfo.Column("Image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("ProfilePictureURL", new TableInfo.Column("ProfilePictureURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("DateTime", new TableInfo.Column("DateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("EquipmentName", new TableInfo.Column("EquipmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("EquipmentNameTag", new TableInfo.Column("EquipmentNameTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("ProjectEquipmentId", new TableInfo.Column("ProjectEquipmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("ProjectID", new TableInfo.Column("ProjectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("ObserveTableId", new TableInfo.Column("ObserveTableId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotesTable = new TableInfo("NotesTable", _columnsNotesTable, _foreignKeysNotesTable, _indicesNotesTable);
        final TableInfo _existingNotesTable = TableInfo.read(_db, "NotesTable");
        if (! _infoNotesTable.equals(_existingNotesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "NotesTable(app.com.cami.roomDB.entity.NotesDBModel).\n"
                  + " Expected:\n" + _infoNotesTable + "\n"
                  + " Found:\n" + _existingNotesTable);
        }
        // Four columns, all NOT NULL, including the auto-assigned id.
        final HashMap<String, TableInfo.Column> _columnsOfflineDataTable = new HashMap<String, TableInfo.Column>(4);
        _columnsOfflineDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDataTable.put("arguments", new TableInfo.Column("arguments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDataTable.put("api", new TableInfo.Column("api", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDataTable.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineDataTable = new TableInfo("OfflineDataTable", _columnsOfflineDataTable, _foreignKeysOfflineDataTable, _indicesOfflineDataTable);
        final TableInfo _existingOfflineDataTable = TableInfo.read(_db, "OfflineDataTable");
        if (! _infoOfflineDataTable.equals(_existingOfflineDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineDataTable(app.com.cami.roomDB.entity.OfflineDataDBModel).\n"
                  + " Expected:\n" + _infoOfflineDataTable + "\n"
                  + " Found:\n" + _existingOfflineDataTable);
        }
        // Six columns for AttachmentOfflineTable; the lower-case id is the key, and AttachmentId
        // is an ordinary required integer.
        final HashMap<String, TableInfo.Column> _columnsAttachmentOfflineTable = new HashMap<String, TableInfo.Column>(6);
        _columnsAttachmentOfflineTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentOfflineTable.put("AttachmentId", new TableInfo.Column("AttachmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentOfflineTable.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentOfflineTable.put("attachment_url", new TableInfo.Column("attachment_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentOfflineTable.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentOfflineTable.put("isFromPhoto", new TableInfo.Column("isFromPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentOfflineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentOfflineTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentOfflineTable = new TableInfo("AttachmentOfflineTable", _columnsAttachmentOfflineTable, _foreignKeysAttachmentOfflineTable, _indicesAttachmentOfflineTable);
        final TableInfo _existingAttachmentOfflineTable = TableInfo.read(_db, "AttachmentOfflineTable");
        if (! _infoAttachmentOfflineTable.equals(_existingAttachmentOfflineTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AttachmentOfflineTable(app.com.cami.roomDB.entity.AttachmentOfflineData).\n"
                  + " Expected:\n" + _infoAttachmentOfflineTable + "\n"
                  + " Found:\n" + _existingAttachmentOfflineTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAttachmentAlbum = new HashMap<String, TableInfo.Column>(8);
        _columnsAttachmentAlbum.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentAlbum.put("EquipmentName", new TableInfo.Column("EquipmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentAlbum.put("EquipmentNameTag", new TableInfo.Column("EquipmentNameTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentAlbum.put("ProjectEquipmentId", new TableInfo.Column("ProjectEquipmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentAlbum.put("ProjectId", new TableInfo.Column("ProjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentAlbum.put("ProjectName", new TableInfo.Column("ProjectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentAlbum.put("EquipmentId", new TableInfo.Column("EquipmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentAlbum.put("DocumentType", new TableInfo.Column("DocumentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentAlbum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentAlbum = new TableInfo("AttachmentAlbum", _columnsAttachmentAlbum, _foreignKeysAttachmentAlbum, _indicesAttachmentAlbum);
        final TableInfo _existingAttachmentAlbum = TableInfo.read(_db, "AttachmentAlbum");
        if (! _infoAttachmentAlbum.equals(_existingAttachmentAlbum)) {
          return new RoomOpenHelper.ValidationResult(false, "AttachmentAlbum(app.com.cami.roomDB.entity.AttachmentAlbumDBModel).\n"
                  + " Expected:\n" + _infoAttachmentAlbum + "\n"
                  + " Found:\n" + _existingAttachmentAlbum);
        }
        // Ten columns; the map key ProjectEquipmentID must keep its capital ID to match the column
        // name SQLite reports for this table.
        final HashMap<String, TableInfo.Column> _columnsAttachment = new HashMap<String, TableInfo.Column>(10);
        _columnsAttachment.put("AttachmentId", new TableInfo.Column("AttachmentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("DocumentName", new TableInfo.Column("DocumentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("DocumentPath", new TableInfo.Column("DocumentPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("DocumentType", new TableInfo.Column("DocumentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("DocumentURL", new TableInfo.Column("DocumentURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("ProjectEquipmentID", new TableInfo.Column("ProjectEquipmentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("EquipmentId", new TableInfo.Column("EquipmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("EquipmentName", new TableInfo.Column("EquipmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("EquipmentNameTag", new TableInfo.Column("EquipmentNameTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("Date", new TableInfo.Column("Date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachment = new TableInfo("Attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment);
        final TableInfo _existingAttachment = TableInfo.read(_db, "Attachment");
        if (! _infoAttachment.equals(_existingAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "Attachment(app.com.cami.roomDB.entity.AttachmentDBModel).\n"
                  + " Expected:\n" + _infoAttachment + "\n"
                  + " Found:\n" + _existingAttachment);
        }
        // Five columns, all required; CheckListDetailsId is an ordinary integer, not a key.
        final HashMap<String, TableInfo.Column> _columnsChecklistAttachment = new HashMap<String, TableInfo.Column>(5);
        _columnsChecklistAttachment.put("CheckListAttachmentId", new TableInfo.Column("CheckListAttachmentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistAttachment.put("CheckListAttachmentName", new TableInfo.Column("CheckListAttachmentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistAttachment.put("DocumentsPath", new TableInfo.Column("DocumentsPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistAttachment.put("AddedDate", new TableInfo.Column("AddedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistAttachment.put("CheckListDetailsId", new TableInfo.Column("CheckListDetailsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistAttachment = new TableInfo("ChecklistAttachment", _columnsChecklistAttachment, _foreignKeysChecklistAttachment, _indicesChecklistAttachment);
        final TableInfo _existingChecklistAttachment = TableInfo.read(_db, "ChecklistAttachment");
        if (! _infoChecklistAttachment.equals(_existingChecklistAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistAttachment(app.com.cami.roomDB.entity.ChecklistAttachmentDBModel).\n"
                  + " Expected:\n" + _infoChecklistAttachment + "\n"
                  + " Found:\n" + _existingChecklistAttachment);
        }
        // The smallest table, two columns, both required.
        final HashMap<String, TableInfo.Column> _columnsAllEquipmentDataTable = new HashMap<String, TableInfo.Column>(2);
        _columnsAllEquipmentDataTable.put("EquipmentId", new TableInfo.Column("EquipmentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllEquipmentDataTable.put("EquipmentName", new TableInfo.Column("EquipmentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllEquipmentDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllEquipmentDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllEquipmentDataTable = new TableInfo("AllEquipmentDataTable", _columnsAllEquipmentDataTable, _foreignKeysAllEquipmentDataTable, _indicesAllEquipmentDataTable);
        final TableInfo _existingAllEquipmentDataTable = TableInfo.read(_db, "AllEquipmentDataTable");
        if (! _infoAllEquipmentDataTable.equals(_existingAllEquipmentDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AllEquipmentDataTable(app.com.cami.roomDB.entity.AllEquipmentDataDBModel).\n"
                  + " Expected:\n" + _infoAllEquipmentDataTable + "\n"
                  + " Found:\n" + _existingAllEquipmentDataTable);
        }
        // Nine columns, every one NOT NULL, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsProjectItemChecklistAttachmentTable = new HashMap<String, TableInfo.Column>(9);
        _columnsProjectItemChecklistAttachmentTable.put("CheckListAttachmentId", new TableInfo.Column("CheckListAttachmentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemChecklistAttachmentTable.put("ProjectEquipmentId", new TableInfo.Column("ProjectEquipmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemChecklistAttachmentTable.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemChecklistAttachmentTable.put("CheckListAttachmentAddedDate", new TableInfo.Column("CheckListAttachmentAddedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemChecklistAttachmentTable.put("CheckListAttachmentName", new TableInfo.Column("CheckListAttachmentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemChecklistAttachmentTable.put("CheckListDetailsName", new TableInfo.Column("CheckListDetailsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemChecklistAttachmentTable.put("ChecklistAddedDate", new TableInfo.Column("ChecklistAddedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemChecklistAttachmentTable.put("DocumentsCFPath", new TableInfo.Column("DocumentsCFPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectItemChecklistAttachmentTable.put("DocumentsPath", new TableInfo.Column("DocumentsPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectItemChecklistAttachmentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectItemChecklistAttachmentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectItemChecklistAttachmentTable = new TableInfo("ProjectItemChecklistAttachmentTable", _columnsProjectItemChecklistAttachmentTable, _foreignKeysProjectItemChecklistAttachmentTable, _indicesProjectItemChecklistAttachmentTable);
        final TableInfo _existingProjectItemChecklistAttachmentTable = TableInfo.read(_db, "ProjectItemChecklistAttachmentTable");
        if (! _infoProjectItemChecklistAttachmentTable.equals(_existingProjectItemChecklistAttachmentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectItemChecklistAttachmentTable(app.com.cami.roomDB.entity.ProjectItemChecklistAttachmentDBModel).\n"
                  + " Expected:\n" + _infoProjectItemChecklistAttachmentTable + "\n"
                  + " Found:\n" + _existingProjectItemChecklistAttachmentTable);
        }
        // Nine columns, all required, with the snake_case names used by this table.
        final HashMap<String, TableInfo.Column> _columnsProjectDocumentsDBTable = new HashMap<String, TableInfo.Column>(9);
        _columnsProjectDocumentsDBTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectDocumentsDBTable.put("attached_documents", new TableInfo.Column("attached_documents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectDocumentsDBTable.put("file_html_text", new TableInfo.Column("file_html_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectDocumentsDBTable.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectDocumentsDBTable.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectDocumentsDBTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectDocumentsDBTable.put("copy_url", new TableInfo.Column("copy_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectDocumentsDBTable.put("html_url", new TableInfo.Column("html_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectDocumentsDBTable.put("pdf_url", new TableInfo.Column("pdf_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectDocumentsDBTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectDocumentsDBTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectDocumentsDBTable = new TableInfo("ProjectDocumentsDBTable", _columnsProjectDocumentsDBTable, _foreignKeysProjectDocumentsDBTable, _indicesProjectDocumentsDBTable);
        final TableInfo _existingProjectDocumentsDBTable = TableInfo.read(_db, "ProjectDocumentsDBTable");
        if (! _infoProjectDocumentsDBTable.equals(_existingProjectDocumentsDBTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectDocumentsDBTable(app.com.cami.roomDB.entity.ProjectDocumentsDBModel).\n"
                  + " Expected:\n" + _infoProjectDocumentsDBTable + "\n"
                  + " Found:\n" + _existingProjectDocumentsDBTable);
        }
        // Reached only when all fourteen tables match; a valid result with no message lets the
        // open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fe3d7106819bfb02feae5127399674d8", "18eb0897ed5b5e5de1f4efc591f8aa1c");
    // The configuration carries the context, the file name chosen on the builder (a null name
    // gives an in-memory database) and the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder creates the helper; the file itself is opened, and the
    // callback hooks run, only when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers are notified only for the tables named here, in the same spelling as in
  // createAllTables; a table added to the schema but left out of this list could not be observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table map is empty because there are no FTS tables, and the view map is empty
    // because the schema defines no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProjectsTable","SystemCheckTable","ProjectItemTable","ChecklistTable","ChecklistDetailsTable","NotesTable","OfflineDataTable","AttachmentOfflineTable","AttachmentAlbum","Attachment","ChecklistAttachment","AllEquipmentDataTable","ProjectItemChecklistAttachmentTable","ProjectDocumentsDBTable");
  }

  // Deletes every row but keeps the tables and the identity row in room_master_table, so the
  // schema survives; assertNotMainThread throws when called on the main thread unless main-thread
  // queries were allowed on the builder.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All fourteen DELETEs share one transaction, so a failure in any of them leaves every table
    // as it was; with no foreign keys anywhere, the order of the deletes does not matter.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ProjectsTable`");
      _db.execSQL("DELETE FROM `SystemCheckTable`");
      _db.execSQL("DELETE FROM `ProjectItemTable`");
      _db.execSQL("DELETE FROM `ChecklistTable`");
      _db.execSQL("DELETE FROM `ChecklistDetailsTable`");
      _db.execSQL("DELETE FROM `NotesTable`");
      _db.execSQL("DELETE FROM `OfflineDataTable`");
      _db.execSQL("DELETE FROM `AttachmentOfflineTable`");
      _db.execSQL("DELETE FROM `AttachmentAlbum`");
      _db.execSQL("DELETE FROM `Attachment`");
      _db.execSQL("DELETE FROM `ChecklistAttachment`");
      _db.execSQL("DELETE FROM `AllEquipmentDataTable`");
      _db.execSQL("DELETE FROM `ProjectItemChecklistAttachmentTable`");
      _db.execSQL("DELETE FROM `ProjectDocumentsDBTable`");
      // Marking success comes last in the try; an exception before it leaves the transaction
      // unmarked, so endTransaction in the finally block rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction begun above, committing if it was marked successful and rolling back
      // otherwise; if the caller already had an outer transaction, that one stays open.
      super.endTransaction();
      // A FULL write-ahead-log checkpoint copies committed changes into the main database file;
      // the cursor is closed at once because only the side effect is wanted, and this runs even
      // when the deletes failed since it sits in finally.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still active after endTransaction; otherwise it rebuilds the file and returns the freed
      // pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares; RoomDatabase
  // checks during setup that each listed converter was supplied on the builder and fails if one is
  // missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SystemCheckDao.class, SystemCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectItemDao.class, ProjectItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectsDao.class, ProjectsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistDao.class, ChecklistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckListDetailsDao.class, CheckListDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotesDao.class, NotesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineDataDao.class, OfflineDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentAlbumDao.class, AttachmentAlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistAttachmentDao.class, ChecklistAttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AllEquipmentDataDao.class, AllEquipmentDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentOfflineDao.class, AttachmentOfflineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectItemChecklistAttachmentDao.class, ProjectItemChecklistAttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectDocumentsDao.class, ProjectDocumentsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set: no auto-migration needs a spec class, so the builder need not supply any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so each version step up to 12 must come from migrations added on the
  // builder or from destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO without locking, and
  // the second null check inside the lock stops racing threads from both building one. For
  // example, threads A and B both see null; A takes the lock, creates and stores the DAO; B then
  // enters, sees it non-null and returns A's object.
  @Override
  public SystemCheckDao getSystemCheckDataDao() {
    if (_systemCheckDao != null) {
      return _systemCheckDao;
    } else {
      // Locks on this database object, the same monitor every DAO getter uses, so first-time
      // creation of different DAOs is serialized as well.
      synchronized(this) {
        if(_systemCheckDao == null) {
          // The DAO receives this database instance, and construction happens once per database
          // object, not once per call.
          _systemCheckDao = new SystemCheckDao_Impl(this);
        }
        return _systemCheckDao;
      }
    }
  }

  // Returns the cached ProjectItemDao_Impl; after the first call no lock is taken, because the
  // volatile read at the top answers every later call.
  @Override
  public ProjectItemDao getAllProjectItemDataDao() {
    if (_projectItemDao != null) {
      return _projectItemDao;
    } else {
      synchronized(this) {
        if(_projectItemDao == null) {
          _projectItemDao = new ProjectItemDao_Impl(this);
        }
        return _projectItemDao;
      }
    }
  }

  // Every call after the first returns the identical ProjectsDao object, so whatever state that
  // object holds is shared by all callers on all threads.
  @Override
  public ProjectsDao getProjectsDataDao() {
    if (_projectsDao != null) {
      return _projectsDao;
    } else {
      synchronized(this) {
        if(_projectsDao == null) {
          _projectsDao = new ProjectsDao_Impl(this);
        }
        return _projectsDao;
      }
    }
  }

  // The read outside the lock relies on the field being volatile; without it, another thread could
  // see the reference before the constructor's writes became visible.
  @Override
  public ChecklistDao getChecklistDataDao() {
    if (_checklistDao != null) {
      return _checklistDao;
    } else {
      synchronized(this) {
        if(_checklistDao == null) {
          _checklistDao = new ChecklistDao_Impl(this);
        }
        return _checklistDao;
      }
    }
  }

  // Returns inside the synchronized block, so the value handed back is the one seen under the
  // lock, whether this thread created it or another thread did first.
  @Override
  public CheckListDetailsDao getChecklistDetailsDao() {
    if (_checkListDetailsDao != null) {
      return _checkListDetailsDao;
    } else {
      synchronized(this) {
        if(_checkListDetailsDao == null) {
          _checkListDetailsDao = new CheckListDetailsDao_Impl(this);
        }
        return _checkListDetailsDao;
      }
    }
  }

  // Construction runs while holding the database's monitor, so a slow NotesDao_Impl constructor
  // would also delay first calls to the other DAO getters.
  @Override
  public NotesDao getNotesDao() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDao_Impl(this);
        }
        return _notesDao;
      }
    }
  }

  // Within this class only this getter creates OfflineDataDao_Impl, and nothing here resets the
  // field, so one instance serves the whole life of the database object.
  @Override
  public OfflineDataDao getOfflineDataDao() {
    if (_offlineDataDao != null) {
      return _offlineDataDao;
    } else {
      synchronized(this) {
        if(_offlineDataDao == null) {
          _offlineDataDao = new OfflineDataDao_Impl(this);
        }
        return _offlineDataDao;
      }
    }
  }

  // Never returns null: on the slow path the field is filled under the lock before the return.
  @Override
  public AttachmentAlbumDao getAttachmentAlbumDataDao() {
    if (_attachmentAlbumDao != null) {
      return _attachmentAlbumDao;
    } else {
      synchronized(this) {
        if(_attachmentAlbumDao == null) {
          _attachmentAlbumDao = new AttachmentAlbumDao_Impl(this);
        }
        return _attachmentAlbumDao;
      }
    }
  }

  // The fast path reads the volatile field twice, for the check and for the return; since the
  // field only ever moves from null to a single value, both reads see the same DAO.
  @Override
  public AttachmentDao getAttachmentDataDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  // Lazily creates ChecklistAttachmentDao_Impl on the first call and returns the cached instance
  // on every later call.
  @Override
  public ChecklistAttachmentDao getChecklistAttachmentDataDao() {
    if (_checklistAttachmentDao != null) {
      return _checklistAttachmentDao;
    } else {
      synchronized(this) {
        if(_checklistAttachmentDao == null) {
          _checklistAttachmentDao = new ChecklistAttachmentDao_Impl(this);
        }
        return _checklistAttachmentDao;
      }
    }
  }

  // The instance comes from AllEquipmentDataDao_Impl built with this database and is stored in
  // _allEquipmentDataDao for later calls.
  @Override
  public AllEquipmentDataDao getAllEquipmentDataDao() {
    if (_allEquipmentDataDao != null) {
      return _allEquipmentDataDao;
    } else {
      synchronized(this) {
        if(_allEquipmentDataDao == null) {
          _allEquipmentDataDao = new AllEquipmentDataDao_Impl(this);
        }
        return _allEquipmentDataDao;
      }
    }
  }

  // The returned type is AttachmentOfflineDao even though the getter name ends in DataDao; the
  // cached object is an AttachmentOfflineDao_Impl.
  @Override
  public AttachmentOfflineDao getAttachmentOfflineDataDao() {
    if (_attachmentOfflineDao != null) {
      return _attachmentOfflineDao;
    } else {
      synchronized(this) {
        if(_attachmentOfflineDao == null) {
          _attachmentOfflineDao = new AttachmentOfflineDao_Impl(this);
        }
        return _attachmentOfflineDao;
      }
    }
  }

  // Same locking pattern as the other getters; concurrent first calls still end up sharing a
  // single ProjectItemChecklistAttachmentDao_Impl.
  @Override
  public ProjectItemChecklistAttachmentDao getProjectItemChecklistAttachmentDataDao() {
    if (_projectItemChecklistAttachmentDao != null) {
      return _projectItemChecklistAttachmentDao;
    } else {
      synchronized(this) {
        if(_projectItemChecklistAttachmentDao == null) {
          _projectItemChecklistAttachmentDao = new ProjectItemChecklistAttachmentDao_Impl(this);
        }
        return _projectItemChecklistAttachmentDao;
      }
    }
  }

  // The last DAO getter; like the others it builds ProjectDocumentsDao_Impl at most once per
  // database object and returns that object afterwards.
  @Override
  public ProjectDocumentsDao getProjectDocumentsDataDao() {
    if (_projectDocumentsDao != null) {
      return _projectDocumentsDao;
    } else {
      synchronized(this) {
        if(_projectDocumentsDao == null) {
          _projectDocumentsDao = new ProjectDocumentsDao_Impl(this);
        }
        return _projectDocumentsDao;
      }
    }
  }
}
