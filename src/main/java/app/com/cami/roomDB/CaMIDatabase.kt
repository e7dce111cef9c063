/*
 * Defines the app's Room database over fourteen entity tables and exposes one abstract DAO
 * accessor for each data area. Callers get it by invoking the companion with a Context. The first
 * call builds the database on the application context and caches it, and later calls return that
 * cached object. When an installed database file has an older schema version, Room runs the
 * registered migrations one step at a time up to version 12. Each step therefore assumes the
 * tables and columns left by the step before it.
 */
package app.com.cami.roomDB

import android.annotation.SuppressLint
import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.com.cami.roomDB.Dao.AllEquipmentDataDao
import app.com.cami.roomDB.Dao.AttachmentAlbumDao
import app.com.cami.roomDB.Dao.AttachmentDao
import app.com.cami.roomDB.Dao.AttachmentOfflineDao
import app.com.cami.roomDB.Dao.CheckListDetailsDao
import app.com.cami.roomDB.Dao.ChecklistAttachmentDao
import app.com.cami.roomDB.Dao.ChecklistDao
import app.com.cami.roomDB.Dao.NotesDao
import app.com.cami.roomDB.Dao.OfflineDataDao
import app.com.cami.roomDB.Dao.ProjectDocumentsDao
import app.com.cami.roomDB.Dao.ProjectItemChecklistAttachmentDao
import app.com.cami.roomDB.Dao.ProjectItemDao
import app.com.cami.roomDB.Dao.ProjectsDao
import app.com.cami.roomDB.Dao.SystemCheckDao
import app.com.cami.roomDB.entity.AllEquipmentDataDBModel
import app.com.cami.roomDB.entity.AttachmentAlbumDBModel
import app.com.cami.roomDB.entity.AttachmentDBModel
import app.com.cami.roomDB.entity.AttachmentOfflineData
import app.com.cami.roomDB.entity.ChecklistAttachmentDBModel
import app.com.cami.roomDB.entity.ChecklistDBModel
import app.com.cami.roomDB.entity.CheckoutDetailsDBModel
import app.com.cami.roomDB.entity.NotesDBModel
import app.com.cami.roomDB.entity.OfflineDataDBModel
import app.com.cami.roomDB.entity.ProjectDocumentsDBModel
import app.com.cami.roomDB.entity.ProjectItemChecklistAttachmentDBModel
import app.com.cami.roomDB.entity.ProjectItemDBModel
import app.com.cami.roomDB.entity.ProjectsDBModel
import app.com.cami.roomDB.entity.SystemCheckDBModel

/**
 * The version must equal the end version of the last migration. Raising it without adding a
 * matching migration leaves Room no upgrade path for existing installs. With exportSchema false,
 * no schema JSON is written at build time.
 */
@Database(
    entities = [ProjectsDBModel::class, SystemCheckDBModel::class, ProjectItemDBModel::class, ChecklistDBModel::class,
        CheckoutDetailsDBModel::class, NotesDBModel::class, OfflineDataDBModel::class, AttachmentOfflineData::class,
        AttachmentAlbumDBModel::class, AttachmentDBModel::class, ChecklistAttachmentDBModel::class, AllEquipmentDataDBModel::class,
        ProjectItemChecklistAttachmentDBModel::class, ProjectDocumentsDBModel::class],
    version = 12,
    exportSchema = false
)
/**
 * Lets entity fields of type ArrayList<String> be stored as JSON text columns through the two
 * converter methods.
 */
@TypeConverters(Converters::class)
abstract class CaMIDatabase : RoomDatabase() {

    /**
     * Room generates the implementation of each abstract accessor below, so these need no bodies.
     */
    abstract val allProjectItemDataDao: ProjectItemDao
    abstract val offlineDataDao: OfflineDataDao
    abstract val projectDocumentsDataDao: ProjectDocumentsDao
    abstract val checklistDataDao: ChecklistDao
    abstract val checklistDetailsDao: CheckListDetailsDao
    abstract val notesDao: NotesDao
    abstract val attachmentAlbumDataDao: AttachmentAlbumDao
    abstract fun getAttachmentDataDao(): AttachmentDao
    abstract val attachmentOfflineDataDao: AttachmentOfflineDao
    abstract val checklistAttachmentDataDao: ChecklistAttachmentDao
    abstract val allEquipmentDataDao: AllEquipmentDataDao
    abstract val projectItemChecklistAttachmentDataDao: ProjectItemChecklistAttachmentDao
    abstract val projectsDataDao: ProjectsDao
    abstract val systemCheckDataDao: SystemCheckDao

    companion object {
        /**
         * This is the on-device file name. Changing it makes Room create a fresh empty file
         * instead of migrating the existing one.
         */
        private const val DB_NAME = "CaMI.db"
        /**
         * Volatile makes the cached instance written inside the lock visible to threads that read
         * it outside the lock.
         */
        @Volatile
        private var instance: CaMIDatabase? = null
        /**
         * Private monitor, so no outside code can synchronize on the same object and block
         * database creation.
         */
        private val LOCK = Any()

        // Lazily creates the single database instance with double-checked locking
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            // Rechecking inside the lock stops a second build when two threads both saw null and
            // then waited on the lock in turn.
            instance ?: buildDatabase(context).also { instance = it }
        }
        /**
         * Creates the three attachment tables. Column names, types, nullability and defaults must
         * match the entity classes exactly, or Room's schema check after migrating throws.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            @SuppressLint("SQLiteString")
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets the statement run without error if the table is already
                // present.
                database.execSQL("CREATE TABLE IF NOT EXISTS  `AttachmentAlbum` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`EquipmentName` TEXT,`EquipmentNameTag` TEXT,`ProjectEquipmentId` INTEGER NOT NULL,`ProjectId` INTEGER NOT NULL,`ProjectName` TEXT NOT NULL," +
                        "`EquipmentId` INTEGER NOT NULL,`DocumentType` INTEGER NOT NULL DEFAULT 0)")

                database.execSQL("CREATE TABLE IF NOT EXISTS  `Attachment` (`AttachmentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`DocumentName` TEXT NOT NULL,`DocumentPath` TEXT NOT NULL,`DocumentType` INTEGER NOT NULL,`DocumentURL` TEXT NOT NULL," +
                        "`ProjectEquipmentID` INTEGER NOT NULL,`EquipmentId` INTEGER NOT NULL,`EquipmentName` TEXT,`EquipmentNameTag` TEXT," +
                        "`Date` TEXT NOT NULL)")

                database.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentOfflineTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`AttachmentId` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `attachment_url` TEXT NOT NULL, " +
                        "`flag` INTEGER NOT NULL, `isFromPhoto` INTEGER NOT NULL)")

            }

        }

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            @SuppressLint("SQLiteString")
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only accepts ADD COLUMN with NOT NULL when a default is given. Existing
                // checklist rows therefore read CheckoutCategoryId as 0.
                database.execSQL("ALTER TABLE ChecklistTable  ADD COLUMN CheckoutCategoryId INTEGER NOT NULL default 0")
                database.execSQL("ALTER TABLE ChecklistTable  ADD COLUMN CheckoutCategoryTitle TEXT default 0")

            }

        }

        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            @SuppressLint("SQLiteString")
            override fun migrate(database: SupportSQLiteDatabase) {
                // New table for checklist attachments, linked to a checklist detail through
                // CheckListDetailsId.
                database.execSQL("CREATE TABLE IF NOT EXISTS  `ChecklistAttachment` (`CheckListAttachmentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`CheckListAttachmentName` TEXT NOT NULL,`DocumentsPath` TEXT NOT NULL,`AddedDate` TEXT NOT NULL,`CheckListDetailsId` INTEGER NOT NULL)")

                // Existing rows take the column default, since ADD COLUMN does not rewrite stored
                // rows.
                database.execSQL("ALTER TABLE ProjectItemTable  ADD COLUMN SerialNumber TEXT default 0")
                database.execSQL("ALTER TABLE ChecklistDetailsTable  ADD COLUMN ApiRandomId TEXT default 0")

            }

        }
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            @SuppressLint("SQLiteString")
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates the equipment lookup table, with EquipmentId as its auto-increment key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AllEquipmentDataTable` (`EquipmentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EquipmentName` TEXT NOT NULL)")
            }

        }
        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            @SuppressLint("SQLiteString")
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL with default 0 means every existing checklist row starts out with
                // CompletedChecklist equal to 0.
                database.execSQL("ALTER TABLE ChecklistTable ADD COLUMN CompletedChecklist INTEGER default 0  NOT NULL")
            }

        }

        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            @SuppressLint("SQLiteString")
            override fun migrate(database: SupportSQLiteDatabase) {

                // Every column except the key is TEXT or INTEGER NOT NULL, so inserts must supply
                // all of them.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ProjectItemChecklistAttachmentTable` (" +
                            "`CheckListAttachmentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`ProjectEquipmentId` INTEGER NOT NULL, " +
                            "`CategoryName` TEXT NOT NULL, " +
                            "`CheckListAttachmentAddedDate` TEXT NOT NULL, " +
                            "`CheckListAttachmentName` TEXT NOT NULL, " +
                            "`CheckListDetailsName` TEXT NOT NULL, " +
                            "`ChecklistAddedDate` TEXT NOT NULL, " +
                            "`DocumentsCFPath` TEXT NOT NULL, " +
                            "`DocumentsPath` TEXT NOT NULL" +
                            ")"
                )
                // No NOT NULL here, so existing detail rows get NULL for CheckoutDetailImage.
                database.execSQL("ALTER TABLE ChecklistDetailsTable ADD COLUMN CheckoutDetailImage TEXT")
            }

        }

        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both columns are nullable, so existing detail rows read CheckedBy and CheckedAt
                // as NULL until they are written.
                database.execSQL("ALTER TABLE ChecklistDetailsTable ADD COLUMN `CheckedBy` TEXT")
                database.execSQL("ALTER TABLE ChecklistDetailsTable ADD COLUMN `CheckedAt` TEXT")
            }
        }

        private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing project items get AssignMaintenanceStatus 0 through the default.
                database.execSQL("ALTER TABLE ProjectItemTable ADD COLUMN `AssignMaintenanceStatus` INTEGER NOT NULL default 0")
            }
        }
        // Schema is unchanged between versions 9 and 10
        private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            // The empty body still gives Room a 9 to 10 step. Without it, a version-9 install
            // would have no path to version 12.
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The empty-string default satisfies NOT NULL for rows that already exist.
                database.execSQL("ALTER TABLE ChecklistDetailsTable ADD COLUMN `checkListDetailsHistory` TEXT NOT NULL DEFAULT ''")
                // Adds the project documents table, keyed by an auto-increment id.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ProjectDocumentsDBTable` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`project_id` INTEGER NOT NULL, " +
                            "`user_id` INTEGER NOT NULL, " +
                            "`attached_documents` TEXT NOT NULL, " +
                            "`file_html_text` TEXT NOT NULL, " +
                            "`file_name` TEXT NOT NULL, " +
                            "`copy_url` TEXT NOT NULL, " +
                            "`html_url` TEXT NOT NULL, " +
                            "`pdf_url` TEXT NOT NULL" +
                            ")"
                )
            }
        }

        private val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing detail rows get displayType 0.
                database.execSQL("ALTER TABLE ChecklistDetailsTable ADD COLUMN `displayType` INTEGER NOT NULL default 0")

            }
        }

        /**
         * Using applicationContext keeps the cached database from holding on to an Activity. Room
         * chains migrations by their start and end versions, so their order in this list does not
         * matter, but any missing step breaks upgrades from versions below it.
         */
        private fun buildDatabase(context: Context): CaMIDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                CaMIDatabase::class.java,
                DB_NAME
            ).addMigrations(
                MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4,
                MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10,
                MIGRATION_10_11, MIGRATION_11_12
            ).build()
        }
    }


}
