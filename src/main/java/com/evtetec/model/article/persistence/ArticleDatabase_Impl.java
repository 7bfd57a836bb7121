/*
 * Defines the Room database for stored articles: it creates, drops and checks an SQLite schema of
 * 28 tables built around an article row, its nested layout sections and one content table per
 * section kind. Room calls createOpenHelper to build the open helper. The delegate inside it runs
 * createAllTables on a fresh file, onValidateSchema after creating or migrating, and onOpen to
 * turn on foreign keys and start change tracking. Deletes flow down through ON DELETE CASCADE
 * keys: from article to layout rows, then to their content, crop and span rows, and from webview
 * rows to their HTML and URL rows. Upgrades come from the three migration objects returned by
 * getAutoMigrations.
 */
package com.evtetec.model.article.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class whose members Room calls during initialisation. The SQL in
 * createAllTables and the expectations in onValidateSchema must describe the same tables, columns,
 * keys and indices. Any difference makes the validation step reject a newly created or migrated
 * database.
 */
public final class ArticleDatabase_Impl extends ArticleDatabase {
  /**
   * Builds the tracker Room uses to notify observers after writes. It receives this database, an
   * empty map of full-text shadow tables, an empty map of views, and then the list of table names
   * that may be observed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text tables exist, so the shadow-table map is empty and changes are tracked on the
    // named tables themselves.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // With no views in the schema, no view name has to be expanded into its underlying tables when
    // an observer registers.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 28 names match the CREATE TABLE statements below, leaving out room_master_table. A new
    // table must be added here as well, otherwise registering an observer for it fails and writes
    // to it notify nobody.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "article","article_section_layout","article_section_entity_quote","article_section_entity_summary","article_section_entity_media_credit","article_section_entity_credit","article_section_entity_gallery","article_section_entity_photo","article_section_entity_video","article_section_entity_audio","article_section_entity_image","article_section_entity_lead_photo","article_section_entity_lead_video","article_section_entity_separator","article_section_entity_webview","article_section_entity_body","article_section_entity_byline","article_section_entity_date","article_section_entity_header","article_section_entity_node","article_contributor","article_container","article_taxonomy","article_crop","article_sections_text_span","article_content_package","article_webview_html","article_webview_url");
  }

  /**
   * Wraps the schema delegate in a RoomOpenHelper and passes it, with the context and database
   * name from the configuration, to the configured SQLite helper factory. The returned helper
   * drives the delegate callbacks when the database file is first created, upgraded or opened.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 8. RoomOpenHelper also receives two hash strings,
    // and the first is the same string that createAllTables writes into room_master_table. On
    // open, the helper reads the stored value and refuses the database when it matches neither
    // string.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs on a brand-new database, and again after dropAllTables during a destructive
      // migration, with one statement per table and index. Every CREATE statement uses IF NOT
      // EXISTS, so running them again over existing objects does not throw. Referenced tables are
      // created before the tables that point at them.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Article rows are keyed by the text id that every child table's articleId points at.
        // access is the only column with a SQL default, so an insert that omits it stores
        // 'UNGATED'. All thumbnail_ columns are nullable, so an article can exist with no
        // thumbnail data at all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `canonicalUrl` TEXT, `excerpt` TEXT, `accessibilityCaption` TEXT, `flags` TEXT NOT NULL, `created` TEXT, `published` TEXT, `modified` TEXT, `access` TEXT NOT NULL DEFAULT 'UNGATED', `thumbnail_url` TEXT, `thumbnail_placeholder` TEXT, `thumbnail_imageTokenRequired` INTEGER, `thumbnail_credit` TEXT, `thumbnail_ratio` TEXT, PRIMARY KEY(`id`))");
        // Layout rows belong to one article through articleId and may point at another layout row
        // through parentSectionId, with NULL for a top-level section. Deleting an article cascades
        // to all its layout rows. The self-reference uses NO ACTION, so deleting a single layout
        // row that still has children is rejected while foreign keys are enforced. A cascade that
        // removes parent and children in the same statement succeeds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_layout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `parentSectionId` INTEGER, FOREIGN KEY(`parentSectionId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keeps sibling positions distinct: inserting ('a1', 2, 7) twice for articleId, position
        // and parentSectionId violates this index. SQLite treats NULLs as distinct in unique
        // indices, so two top-level rows ('a1', 2, NULL) are both accepted and positions among
        // top-level sections are not forced unique.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_article_section_layout_articleId_position_parentSectionId` ON `article_section_layout` (`articleId`, `position`, `parentSectionId`)");
        // This articleId index repeats the leading column of the unique index above. Validation
        // expects both indices, and the parentSectionId one as well, so a migration that drops any
        // of them makes onValidateSchema fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_layout_articleId` ON `article_section_layout` (`articleId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_layout_parentSectionId` ON `article_section_layout` (`parentSectionId`)");
        // Each of the 18 section content tables, from quote down to node, uses sectionLayoutId as
        // both primary key and cascading foreign key to article_section_layout. A layout row
        // therefore has at most one row per content table, and its content is deleted with it. The
        // schema does not tie the layout's type column to the content table that holds its row.
        // All 18 tables carry NOT NULL tags and a separate NOT NULL text id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_quote` (`sectionLayoutId` INTEGER NOT NULL, `text` TEXT NOT NULL, `attribution` TEXT NOT NULL, `title` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_summary` (`sectionLayoutId` INTEGER NOT NULL, `text` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // videoCredit and leadCredit are NOT NULL integers with no default, so every inserted
        // media credit row must supply both. contributors is held in a single required text column
        // rather than in a child table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_media_credit` (`sectionLayoutId` INTEGER NOT NULL, `title` TEXT NOT NULL, `caption` TEXT NOT NULL, `contributors` TEXT NOT NULL, `videoCredit` INTEGER NOT NULL, `leadCredit` INTEGER NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_credit` (`sectionLayoutId` INTEGER NOT NULL, `text` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_gallery` (`sectionLayoutId` INTEGER NOT NULL, `gallery` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_photo` (`sectionLayoutId` INTEGER NOT NULL, `photo` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_video` (`sectionLayoutId` INTEGER NOT NULL, `video` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_audio` (`sectionLayoutId` INTEGER NOT NULL, `audio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Image sections mix required and optional columns: aspectRatio and imageTokenRequired are
        // NOT NULL, while url, placeholder, credit and ratio may be NULL. The same five image
        // columns appear on article with a thumbnail_ prefix, but there
        // thumbnail_imageTokenRequired is nullable, so the two places accept different input.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_image` (`sectionLayoutId` INTEGER NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, `url` TEXT, `placeholder` TEXT, `imageTokenRequired` INTEGER NOT NULL, `credit` TEXT, `ratio` TEXT, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_lead_photo` (`sectionLayoutId` INTEGER NOT NULL, `photo` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_lead_video` (`sectionLayoutId` INTEGER NOT NULL, `video` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Separator content carries only the key, tags and id, so a separator row records little
        // more than its presence for a layout row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_separator` (`sectionLayoutId` INTEGER NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Webview sections are parents themselves: article_webview_html and article_webview_url
        // reference this table's sectionLayoutId. Deleting a layout row removes its webview row,
        // which in turn removes its HTML and URL rows. ratio and size are the nullable columns
        // here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_webview` (`sectionLayoutId` INTEGER NOT NULL, `content` TEXT NOT NULL, `ratio` TEXT, `size` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_body` (`sectionLayoutId` INTEGER NOT NULL, `text` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_byline` (`sectionLayoutId` INTEGER NOT NULL, `name` TEXT NOT NULL, `contributions` TEXT NOT NULL, `title` TEXT NOT NULL, `override` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // date, date_type and date_semantic are all NOT NULL with no default, so a date section
        // cannot be written unless all three are present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_date` (`sectionLayoutId` INTEGER NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, `date` TEXT NOT NULL, `date_type` TEXT NOT NULL, `date_semantic` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_header` (`sectionLayoutId` INTEGER NOT NULL, `text` TEXT NOT NULL, `level` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_node` (`sectionLayoutId` INTEGER NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Contributors, taxonomy entries, crops, text spans, content packages and layouts use
        // AUTOINCREMENT integer keys. SQLite records the highest id used in sqlite_sequence and
        // does not give a deleted row's id to a later insert. Contributors hang off article with a
        // cascade, and only affiliation may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_contributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `contribution` TEXT NOT NULL, `name` TEXT NOT NULL, `affiliation` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each articleId foreign key gets its own index, so SQLite can find the child rows to
        // cascade without scanning the whole table when an article is deleted.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_contributor_articleId` ON `article_contributor` (`articleId`)");
        // Containers are keyed by the pair (articleId, id). The same container id may appear under
        // two articles, while inserting ('a1', 'c1') twice is a primary-key conflict. type may be
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_container` (`articleId` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`articleId`, `id`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_container_articleId` ON `article_container` (`articleId`)");
        // Taxonomy rows have no uniqueness beyond their integer id, so the same identifier can be
        // stored several times for one article. identifier, type and title are all nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_taxonomy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `identifier` TEXT, `type` TEXT, `title` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_taxonomy_articleId` ON `article_taxonomy` (`articleId`)");
        // Crops belong to an article and optionally to a layout section, and both keys cascade on
        // delete. SQLite skips the foreign-key check when sectionLayoutId is NULL, so an
        // article-level crop needs no layout row. width and height may be NULL, while type,
        // aspectRatio and url are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_crop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `type` TEXT NOT NULL, `sectionLayoutId` INTEGER, `aspectRatio` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_crop_articleId` ON `article_crop` (`articleId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_crop_sectionLayoutId` ON `article_crop` (`sectionLayoutId`)");
        // Text spans attach many rows to one layout row through sectionLayoutId and are removed
        // with it. start and length are required integers, and no constraint relates them to the
        // length of any stored text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_sections_text_span` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionLayoutId` INTEGER NOT NULL, `start` INTEGER NOT NULL, `length` INTEGER NOT NULL, `style` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_sections_text_span_sectionLayoutId` ON `article_sections_text_span` (`sectionLayoutId`)");
        // Content packages belong to an article. identifier is required and name is optional, and
        // no constraint makes identifier unique per article.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_content_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `identifier` TEXT NOT NULL, `name` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_content_package_articleId` ON `article_content_package` (`articleId`)");
        // id is both this table's key and a reference to
        // article_section_entity_webview(sectionLayoutId). That parent column is the webview
        // table's primary key, which SQLite requires of a foreign-key target. Each webview section
        // therefore has at most one HTML row, and html and baseUrl are both required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_webview_html` (`id` INTEGER NOT NULL, `html` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `article_section_entity_webview`(`sectionLayoutId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Mirrors the HTML table for URL content: at most one URL row per webview section, removed
        // with it. The schema does not stop a webview section from having both an HTML row and a
        // URL row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_webview_url` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `article_section_entity_webview`(`sectionLayoutId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room's bookkeeping table is not listed in the invalidation tracker and is not dropped by
        // dropAllTables, so it survives a destructive migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity string under a fixed row key. INSERT OR REPLACE overwrites
        // any earlier value, so running createAllTables again after a destructive drop still
        // leaves one row. The string must equal the first hash given to RoomOpenHelper below, or
        // the next open rejects the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '850ee094c9bad0ca1e340bf17137c1dd')");
      }

      // Used for a destructive migration: drops each of the 28 schema tables and then notifies the
      // registered callbacks so they can react to the lost data. Indices go with their tables, and
      // room_master_table is left in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `article`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_layout`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_quote`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_summary`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_media_credit`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_credit`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_gallery`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_photo`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_video`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_audio`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_image`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_lead_photo`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_lead_video`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_separator`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_webview`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_body`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_byline`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_date`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_header`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_node`");
        db.execSQL("DROP TABLE IF EXISTS `article_contributor`");
        db.execSQL("DROP TABLE IF EXISTS `article_container`");
        db.execSQL("DROP TABLE IF EXISTS `article_taxonomy`");
        db.execSQL("DROP TABLE IF EXISTS `article_crop`");
        db.execSQL("DROP TABLE IF EXISTS `article_sections_text_span`");
        db.execSQL("DROP TABLE IF EXISTS `article_content_package`");
        db.execSQL("DROP TABLE IF EXISTS `article_webview_html`");
        db.execSQL("DROP TABLE IF EXISTS `article_webview_url`");
        // mCallbacks is null when no callbacks were added to the database builder, so it is
        // checked before looping. The loop reads the size once and calls the callbacks in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // onDestructiveMigration runs after the drops but before Room recreates the tables, so
            // a callback sees a database without the article tables at this point.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a newly created file and forwards the event to the
      // registered callbacks, so the tables already exist when the callbacks see the database.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time the database is opened, after any create or migrate step. The order
      // matters: the handle is stored first for later database work, foreign keys are switched on,
      // and the invalidation tracker is initialised before the callbacks receive the database.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker's bookkeeping on this connection so that later observer
        // registrations for the listed tables can detect changes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing has to happen before migrations run. The empty body exists because the delegate
      // declares this hook.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Drops any triggers Room uses to keep full-text tables in sync after a migration. This
        // schema registers no shadow tables with its tracker, so no such triggers belong to it.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks an opened database against the entity definitions table by table, in the same order
      // as createAllTables. For each table it builds the expected TableInfo, reads the real one
      // with TableInfo.read, and returns a failed result at the first difference. RoomOpenHelper
      // runs this after creation or migration and refuses to open the database on failure, so
      // tables after the first failing one are not reported.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map capacities equal the number of columns put into them, for example 16 for
        // article. They only size the maps and have no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(16);
        // TableInfo.Column takes the name, declared type, NOT NULL flag, position in the primary
        // key (0 outside it, 1 for id here), default value and where the definition came from. A
        // column that is NOT NULL in SQL but marked false here, or the reverse, makes the table
        // compare unequal.
        _columnsArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("canonicalUrl", new TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("accessibilityCaption", new TableInfo.Column("accessibilityCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("flags", new TableInfo.Column("flags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("published", new TableInfo.Column("published", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the SQL literal with its quotes, 'UNGATED', which is how SQLite
        // reports DEFAULT 'UNGATED'. A migration that adds access with another default or with
        // none makes the article check fail.
        _columnsArticle.put("access", new TableInfo.Column("access", "TEXT", true, 0, "'UNGATED'", TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_placeholder", new TableInfo.Column("thumbnail_placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_imageTokenRequired", new TableInfo.Column("thumbnail_imageTokenRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_credit", new TableInfo.Column("thumbnail_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_ratio", new TableInfo.Column("thumbnail_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Article has no outgoing foreign keys and no indices of its own, so both expected sets
        // are empty. An index added to article in a migration would therefore make the comparison
        // fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(db, "article");
        // TableInfo.equals compares name, columns, foreign keys and indices. On the first mismatch
        // the method returns at once with a message naming the table and its entity class,
        // followed by the Expected and Found descriptions for debugging.
        if (!_infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "article(com.evtetec.model.article.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // Layout expectations include both foreign keys and all three indices created for it.
        // ForeignKey arguments are the referenced table, the delete action, the update action, the
        // local columns and the referenced columns, in that order.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionLayout = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionLayout.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionLayout.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionLayout.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionLayout.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionLayout.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionLayout = new HashSet<TableInfo.ForeignKey>(2);
        // The self-reference expects NO ACTION for both delete and update, as in the CREATE
        // statement. Changing it to CASCADE in SQL without changing this line, or the reverse,
        // fails validation.
        _foreignKeysArticleSectionLayout.add(new TableInfo.ForeignKey("article_section_layout", "NO ACTION", "NO ACTION", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        _foreignKeysArticleSectionLayout.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionLayout = new HashSet<TableInfo.Index>(3);
        // Index arguments are the name, unique flag, columns and sort orders. The true flag must
        // match the UNIQUE keyword, and the column order articleId, position, parentSectionId is
        // part of the comparison.
        _indicesArticleSectionLayout.add(new TableInfo.Index("index_article_section_layout_articleId_position_parentSectionId", true, Arrays.asList("articleId", "position", "parentSectionId"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesArticleSectionLayout.add(new TableInfo.Index("index_article_section_layout_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        _indicesArticleSectionLayout.add(new TableInfo.Index("index_article_section_layout_parentSectionId", false, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionLayout = new TableInfo("article_section_layout", _columnsArticleSectionLayout, _foreignKeysArticleSectionLayout, _indicesArticleSectionLayout);
        final TableInfo _existingArticleSectionLayout = TableInfo.read(db, "article_section_layout");
        if (!_infoArticleSectionLayout.equals(_existingArticleSectionLayout)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_layout(com.evtetec.model.article.persistence.ArticleSectionLayout).\n"
                  + " Expected:\n" + _infoArticleSectionLayout + "\n"
                  + " Found:\n" + _existingArticleSectionLayout);
        }
        // This block is the pattern for the 18 content tables: sectionLayoutId is expected as
        // primary-key column 1, with one cascading foreign key to article_section_layout and no
        // indices, because the single INTEGER key column needs no separate index.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityQuote = new HashMap<String, TableInfo.Column>(6);
        _columnsArticleSectionEntityQuote.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityQuote.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityQuote.put("attribution", new TableInfo.Column("attribution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityQuote.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityQuote.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is an ordinary required text column with key position 0, so two content rows may
        // share the same id value without conflict.
        _columnsArticleSectionEntityQuote.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityQuote = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityQuote.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityQuote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityQuote = new TableInfo("article_section_entity_quote", _columnsArticleSectionEntityQuote, _foreignKeysArticleSectionEntityQuote, _indicesArticleSectionEntityQuote);
        final TableInfo _existingArticleSectionEntityQuote = TableInfo.read(db, "article_section_entity_quote");
        if (!_infoArticleSectionEntityQuote.equals(_existingArticleSectionEntityQuote)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_quote(com.evtetec.model.article.persistence.ArticleSectionEntity.Quote).\n"
                  + " Expected:\n" + _infoArticleSectionEntityQuote + "\n"
                  + " Found:\n" + _existingArticleSectionEntityQuote);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntitySummary = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntitySummary.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntitySummary.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntitySummary.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntitySummary.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntitySummary = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntitySummary.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntitySummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntitySummary = new TableInfo("article_section_entity_summary", _columnsArticleSectionEntitySummary, _foreignKeysArticleSectionEntitySummary, _indicesArticleSectionEntitySummary);
        final TableInfo _existingArticleSectionEntitySummary = TableInfo.read(db, "article_section_entity_summary");
        if (!_infoArticleSectionEntitySummary.equals(_existingArticleSectionEntitySummary)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_summary(com.evtetec.model.article.persistence.ArticleSectionEntity.Summary).\n"
                  + " Expected:\n" + _infoArticleSectionEntitySummary + "\n"
                  + " Found:\n" + _existingArticleSectionEntitySummary);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityMediaCredit = new HashMap<String, TableInfo.Column>(8);
        _columnsArticleSectionEntityMediaCredit.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("contributors", new TableInfo.Column("contributors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("videoCredit", new TableInfo.Column("videoCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("leadCredit", new TableInfo.Column("leadCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityMediaCredit = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityMediaCredit.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityMediaCredit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityMediaCredit = new TableInfo("article_section_entity_media_credit", _columnsArticleSectionEntityMediaCredit, _foreignKeysArticleSectionEntityMediaCredit, _indicesArticleSectionEntityMediaCredit);
        final TableInfo _existingArticleSectionEntityMediaCredit = TableInfo.read(db, "article_section_entity_media_credit");
        if (!_infoArticleSectionEntityMediaCredit.equals(_existingArticleSectionEntityMediaCredit)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_media_credit(com.evtetec.model.article.persistence.ArticleSectionEntity.MediaCredit).\n"
                  + " Expected:\n" + _infoArticleSectionEntityMediaCredit + "\n"
                  + " Found:\n" + _existingArticleSectionEntityMediaCredit);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityCredit = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityCredit.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityCredit.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityCredit.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityCredit.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityCredit = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityCredit.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityCredit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityCredit = new TableInfo("article_section_entity_credit", _columnsArticleSectionEntityCredit, _foreignKeysArticleSectionEntityCredit, _indicesArticleSectionEntityCredit);
        final TableInfo _existingArticleSectionEntityCredit = TableInfo.read(db, "article_section_entity_credit");
        if (!_infoArticleSectionEntityCredit.equals(_existingArticleSectionEntityCredit)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_credit(com.evtetec.model.article.persistence.ArticleSectionEntity.Credit).\n"
                  + " Expected:\n" + _infoArticleSectionEntityCredit + "\n"
                  + " Found:\n" + _existingArticleSectionEntityCredit);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityGallery = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityGallery.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("gallery", new TableInfo.Column("gallery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityGallery = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityGallery.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityGallery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityGallery = new TableInfo("article_section_entity_gallery", _columnsArticleSectionEntityGallery, _foreignKeysArticleSectionEntityGallery, _indicesArticleSectionEntityGallery);
        final TableInfo _existingArticleSectionEntityGallery = TableInfo.read(db, "article_section_entity_gallery");
        if (!_infoArticleSectionEntityGallery.equals(_existingArticleSectionEntityGallery)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_gallery(com.evtetec.model.article.persistence.ArticleSectionEntity.Gallery).\n"
                  + " Expected:\n" + _infoArticleSectionEntityGallery + "\n"
                  + " Found:\n" + _existingArticleSectionEntityGallery);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityPhoto = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityPhoto.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityPhoto = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityPhoto.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityPhoto = new TableInfo("article_section_entity_photo", _columnsArticleSectionEntityPhoto, _foreignKeysArticleSectionEntityPhoto, _indicesArticleSectionEntityPhoto);
        final TableInfo _existingArticleSectionEntityPhoto = TableInfo.read(db, "article_section_entity_photo");
        if (!_infoArticleSectionEntityPhoto.equals(_existingArticleSectionEntityPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_photo(com.evtetec.model.article.persistence.ArticleSectionEntity.Photo).\n"
                  + " Expected:\n" + _infoArticleSectionEntityPhoto + "\n"
                  + " Found:\n" + _existingArticleSectionEntityPhoto);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityVideo = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityVideo.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("video", new TableInfo.Column("video", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityVideo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityVideo.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityVideo = new TableInfo("article_section_entity_video", _columnsArticleSectionEntityVideo, _foreignKeysArticleSectionEntityVideo, _indicesArticleSectionEntityVideo);
        final TableInfo _existingArticleSectionEntityVideo = TableInfo.read(db, "article_section_entity_video");
        if (!_infoArticleSectionEntityVideo.equals(_existingArticleSectionEntityVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_video(com.evtetec.model.article.persistence.ArticleSectionEntity.Video).\n"
                  + " Expected:\n" + _infoArticleSectionEntityVideo + "\n"
                  + " Found:\n" + _existingArticleSectionEntityVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityAudio = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityAudio.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityAudio.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityAudio.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityAudio.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityAudio = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityAudio.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityAudio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityAudio = new TableInfo("article_section_entity_audio", _columnsArticleSectionEntityAudio, _foreignKeysArticleSectionEntityAudio, _indicesArticleSectionEntityAudio);
        final TableInfo _existingArticleSectionEntityAudio = TableInfo.read(db, "article_section_entity_audio");
        if (!_infoArticleSectionEntityAudio.equals(_existingArticleSectionEntityAudio)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_audio(com.evtetec.model.article.persistence.ArticleSectionEntity.Audio).\n"
                  + " Expected:\n" + _infoArticleSectionEntityAudio + "\n"
                  + " Found:\n" + _existingArticleSectionEntityAudio);
        }
        // Expected nullability here differs from the article thumbnail columns. imageTokenRequired
        // is checked as NOT NULL, so a migration that creates it nullable in this table fails
        // validation even though the article column of the same name is nullable.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityImage = new HashMap<String, TableInfo.Column>(9);
        _columnsArticleSectionEntityImage.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("imageTokenRequired", new TableInfo.Column("imageTokenRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("credit", new TableInfo.Column("credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityImage.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityImage = new TableInfo("article_section_entity_image", _columnsArticleSectionEntityImage, _foreignKeysArticleSectionEntityImage, _indicesArticleSectionEntityImage);
        final TableInfo _existingArticleSectionEntityImage = TableInfo.read(db, "article_section_entity_image");
        if (!_infoArticleSectionEntityImage.equals(_existingArticleSectionEntityImage)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_image(com.evtetec.model.article.persistence.ArticleSectionEntity.Image).\n"
                  + " Expected:\n" + _infoArticleSectionEntityImage + "\n"
                  + " Found:\n" + _existingArticleSectionEntityImage);
        }
        // Lead photo expects four columns and no aspectRatio, while lead video, checked next,
        // expects five including aspectRatio. Each set must match its own CREATE statement
        // exactly.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityLeadPhoto = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityLeadPhoto.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadPhoto.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadPhoto.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadPhoto.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityLeadPhoto = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityLeadPhoto.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityLeadPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityLeadPhoto = new TableInfo("article_section_entity_lead_photo", _columnsArticleSectionEntityLeadPhoto, _foreignKeysArticleSectionEntityLeadPhoto, _indicesArticleSectionEntityLeadPhoto);
        final TableInfo _existingArticleSectionEntityLeadPhoto = TableInfo.read(db, "article_section_entity_lead_photo");
        if (!_infoArticleSectionEntityLeadPhoto.equals(_existingArticleSectionEntityLeadPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_lead_photo(com.evtetec.model.article.persistence.ArticleSectionEntity.LeadPhoto).\n"
                  + " Expected:\n" + _infoArticleSectionEntityLeadPhoto + "\n"
                  + " Found:\n" + _existingArticleSectionEntityLeadPhoto);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityLeadVideo = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityLeadVideo.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("video", new TableInfo.Column("video", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityLeadVideo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityLeadVideo.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityLeadVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityLeadVideo = new TableInfo("article_section_entity_lead_video", _columnsArticleSectionEntityLeadVideo, _foreignKeysArticleSectionEntityLeadVideo, _indicesArticleSectionEntityLeadVideo);
        final TableInfo _existingArticleSectionEntityLeadVideo = TableInfo.read(db, "article_section_entity_lead_video");
        if (!_infoArticleSectionEntityLeadVideo.equals(_existingArticleSectionEntityLeadVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_lead_video(com.evtetec.model.article.persistence.ArticleSectionEntity.LeadVideo).\n"
                  + " Expected:\n" + _infoArticleSectionEntityLeadVideo + "\n"
                  + " Found:\n" + _existingArticleSectionEntityLeadVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntitySeparator = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleSectionEntitySeparator.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntitySeparator.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntitySeparator.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntitySeparator = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntitySeparator.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntitySeparator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntitySeparator = new TableInfo("article_section_entity_separator", _columnsArticleSectionEntitySeparator, _foreignKeysArticleSectionEntitySeparator, _indicesArticleSectionEntitySeparator);
        final TableInfo _existingArticleSectionEntitySeparator = TableInfo.read(db, "article_section_entity_separator");
        if (!_infoArticleSectionEntitySeparator.equals(_existingArticleSectionEntitySeparator)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_separator(com.evtetec.model.article.persistence.ArticleSectionEntity.Separator).\n"
                  + " Expected:\n" + _infoArticleSectionEntitySeparator + "\n"
                  + " Found:\n" + _existingArticleSectionEntitySeparator);
        }
        // The webview table is checked before the HTML and URL tables that reference it. Its
        // expectation mirrors the CREATE statement: ratio and size nullable, every other column
        // required.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityWebview = new HashMap<String, TableInfo.Column>(8);
        _columnsArticleSectionEntityWebview.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityWebview = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityWebview.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityWebview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityWebview = new TableInfo("article_section_entity_webview", _columnsArticleSectionEntityWebview, _foreignKeysArticleSectionEntityWebview, _indicesArticleSectionEntityWebview);
        final TableInfo _existingArticleSectionEntityWebview = TableInfo.read(db, "article_section_entity_webview");
        if (!_infoArticleSectionEntityWebview.equals(_existingArticleSectionEntityWebview)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_webview(com.evtetec.model.article.persistence.ArticleSectionEntity.WebView).\n"
                  + " Expected:\n" + _infoArticleSectionEntityWebview + "\n"
                  + " Found:\n" + _existingArticleSectionEntityWebview);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityBody = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityBody.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityBody.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityBody.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityBody.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityBody = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityBody.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityBody = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityBody = new TableInfo("article_section_entity_body", _columnsArticleSectionEntityBody, _foreignKeysArticleSectionEntityBody, _indicesArticleSectionEntityBody);
        final TableInfo _existingArticleSectionEntityBody = TableInfo.read(db, "article_section_entity_body");
        if (!_infoArticleSectionEntityBody.equals(_existingArticleSectionEntityBody)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_body(com.evtetec.model.article.persistence.ArticleSectionEntity.Body).\n"
                  + " Expected:\n" + _infoArticleSectionEntityBody + "\n"
                  + " Found:\n" + _existingArticleSectionEntityBody);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityByline = new HashMap<String, TableInfo.Column>(7);
        _columnsArticleSectionEntityByline.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("contributions", new TableInfo.Column("contributions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("override", new TableInfo.Column("override", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityByline = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityByline.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityByline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityByline = new TableInfo("article_section_entity_byline", _columnsArticleSectionEntityByline, _foreignKeysArticleSectionEntityByline, _indicesArticleSectionEntityByline);
        final TableInfo _existingArticleSectionEntityByline = TableInfo.read(db, "article_section_entity_byline");
        if (!_infoArticleSectionEntityByline.equals(_existingArticleSectionEntityByline)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_byline(com.evtetec.model.article.persistence.ArticleSectionEntity.Byline).\n"
                  + " Expected:\n" + _infoArticleSectionEntityByline + "\n"
                  + " Found:\n" + _existingArticleSectionEntityByline);
        }
        // date, date_type and date_semantic are expected as separate required TEXT columns. A
        // migration that renames one leaves a Found column the Expected set lacks, and the check
        // fails.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityDate = new HashMap<String, TableInfo.Column>(6);
        _columnsArticleSectionEntityDate.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityDate.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityDate.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityDate.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityDate.put("date_type", new TableInfo.Column("date_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityDate.put("date_semantic", new TableInfo.Column("date_semantic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityDate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityDate.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityDate = new TableInfo("article_section_entity_date", _columnsArticleSectionEntityDate, _foreignKeysArticleSectionEntityDate, _indicesArticleSectionEntityDate);
        final TableInfo _existingArticleSectionEntityDate = TableInfo.read(db, "article_section_entity_date");
        if (!_infoArticleSectionEntityDate.equals(_existingArticleSectionEntityDate)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_date(com.evtetec.model.article.persistence.ArticleSectionEntity.Date).\n"
                  + " Expected:\n" + _infoArticleSectionEntityDate + "\n"
                  + " Found:\n" + _existingArticleSectionEntityDate);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityHeader = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityHeader.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityHeader.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityHeader.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityHeader.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityHeader.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityHeader = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityHeader.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityHeader = new TableInfo("article_section_entity_header", _columnsArticleSectionEntityHeader, _foreignKeysArticleSectionEntityHeader, _indicesArticleSectionEntityHeader);
        final TableInfo _existingArticleSectionEntityHeader = TableInfo.read(db, "article_section_entity_header");
        if (!_infoArticleSectionEntityHeader.equals(_existingArticleSectionEntityHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_header(com.evtetec.model.article.persistence.ArticleSectionEntity.Header).\n"
                  + " Expected:\n" + _infoArticleSectionEntityHeader + "\n"
                  + " Found:\n" + _existingArticleSectionEntityHeader);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityNode = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleSectionEntityNode.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityNode.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityNode.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityNode = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityNode.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityNode = new TableInfo("article_section_entity_node", _columnsArticleSectionEntityNode, _foreignKeysArticleSectionEntityNode, _indicesArticleSectionEntityNode);
        final TableInfo _existingArticleSectionEntityNode = TableInfo.read(db, "article_section_entity_node");
        if (!_infoArticleSectionEntityNode.equals(_existingArticleSectionEntityNode)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_node(com.evtetec.model.article.persistence.ArticleSectionEntity.Node).\n"
                  + " Expected:\n" + _infoArticleSectionEntityNode + "\n"
                  + " Found:\n" + _existingArticleSectionEntityNode);
        }
        // Contributor, taxonomy, crop, text span and content package rows expect an integer id as
        // their only key column. AUTOINCREMENT is not part of what TableInfo records, so this
        // check would not notice whether a migration keeps it.
        final HashMap<String, TableInfo.Column> _columnsArticleContributor = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleContributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("contribution", new TableInfo.Column("contribution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("affiliation", new TableInfo.Column("affiliation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleContributor = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleContributor.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleContributor = new HashSet<TableInfo.Index>(1);
        _indicesArticleContributor.add(new TableInfo.Index("index_article_contributor_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleContributor = new TableInfo("article_contributor", _columnsArticleContributor, _foreignKeysArticleContributor, _indicesArticleContributor);
        final TableInfo _existingArticleContributor = TableInfo.read(db, "article_contributor");
        if (!_infoArticleContributor.equals(_existingArticleContributor)) {
          return new RoomOpenHelper.ValidationResult(false, "article_contributor(com.evtetec.model.article.persistence.ArticleContributor).\n"
                  + " Expected:\n" + _infoArticleContributor + "\n"
                  + " Found:\n" + _existingArticleContributor);
        }
        // The composite key is expected with articleId at position 1 and id at position 2.
        // Reversing the order inside PRIMARY KEY(...) changes these positions and fails the check.
        final HashMap<String, TableInfo.Column> _columnsArticleContainer = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleContainer.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContainer.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContainer.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleContainer = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleContainer.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleContainer = new HashSet<TableInfo.Index>(1);
        _indicesArticleContainer.add(new TableInfo.Index("index_article_container_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleContainer = new TableInfo("article_container", _columnsArticleContainer, _foreignKeysArticleContainer, _indicesArticleContainer);
        final TableInfo _existingArticleContainer = TableInfo.read(db, "article_container");
        if (!_infoArticleContainer.equals(_existingArticleContainer)) {
          return new RoomOpenHelper.ValidationResult(false, "article_container(com.evtetec.model.article.persistence.ArticleContainer).\n"
                  + " Expected:\n" + _infoArticleContainer + "\n"
                  + " Found:\n" + _existingArticleContainer);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleTaxonomy = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleTaxonomy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleTaxonomy = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleTaxonomy.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleTaxonomy = new HashSet<TableInfo.Index>(1);
        _indicesArticleTaxonomy.add(new TableInfo.Index("index_article_taxonomy_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleTaxonomy = new TableInfo("article_taxonomy", _columnsArticleTaxonomy, _foreignKeysArticleTaxonomy, _indicesArticleTaxonomy);
        final TableInfo _existingArticleTaxonomy = TableInfo.read(db, "article_taxonomy");
        if (!_infoArticleTaxonomy.equals(_existingArticleTaxonomy)) {
          return new RoomOpenHelper.ValidationResult(false, "article_taxonomy(com.evtetec.model.article.persistence.ArticleTaxonomy).\n"
                  + " Expected:\n" + _infoArticleTaxonomy + "\n"
                  + " Found:\n" + _existingArticleTaxonomy);
        }
        // Crop expects nullable sectionLayoutId, width and height, and required type, aspectRatio
        // and url, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsArticleCrop = new HashMap<String, TableInfo.Column>(8);
        _columnsArticleCrop.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two cascading foreign keys are expected, to article and to article_section_layout, and
        // each referencing column must carry its own index.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleCrop = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysArticleCrop.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        _foreignKeysArticleCrop.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleCrop = new HashSet<TableInfo.Index>(2);
        _indicesArticleCrop.add(new TableInfo.Index("index_article_crop_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        _indicesArticleCrop.add(new TableInfo.Index("index_article_crop_sectionLayoutId", false, Arrays.asList("sectionLayoutId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleCrop = new TableInfo("article_crop", _columnsArticleCrop, _foreignKeysArticleCrop, _indicesArticleCrop);
        final TableInfo _existingArticleCrop = TableInfo.read(db, "article_crop");
        if (!_infoArticleCrop.equals(_existingArticleCrop)) {
          return new RoomOpenHelper.ValidationResult(false, "article_crop(com.evtetec.model.article.persistence.ArticleCrop).\n"
                  + " Expected:\n" + _infoArticleCrop + "\n"
                  + " Found:\n" + _existingArticleCrop);
        }
        // Unlike crop, text spans expect sectionLayoutId to be NOT NULL, so every span must belong
        // to a layout row.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionsTextSpan = new HashMap<String, TableInfo.Column>(6);
        _columnsArticleSectionsTextSpan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionsTextSpan = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionsTextSpan.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionsTextSpan = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionsTextSpan.add(new TableInfo.Index("index_article_sections_text_span_sectionLayoutId", false, Arrays.asList("sectionLayoutId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionsTextSpan = new TableInfo("article_sections_text_span", _columnsArticleSectionsTextSpan, _foreignKeysArticleSectionsTextSpan, _indicesArticleSectionsTextSpan);
        final TableInfo _existingArticleSectionsTextSpan = TableInfo.read(db, "article_sections_text_span");
        if (!_infoArticleSectionsTextSpan.equals(_existingArticleSectionsTextSpan)) {
          return new RoomOpenHelper.ValidationResult(false, "article_sections_text_span(com.evtetec.model.article.persistence.ArticleSectionFormattedTextSpan).\n"
                  + " Expected:\n" + _infoArticleSectionsTextSpan + "\n"
                  + " Found:\n" + _existingArticleSectionsTextSpan);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleContentPackage = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleContentPackage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContentPackage.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContentPackage.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContentPackage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleContentPackage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleContentPackage.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleContentPackage = new HashSet<TableInfo.Index>(1);
        _indicesArticleContentPackage.add(new TableInfo.Index("index_article_content_package_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleContentPackage = new TableInfo("article_content_package", _columnsArticleContentPackage, _foreignKeysArticleContentPackage, _indicesArticleContentPackage);
        final TableInfo _existingArticleContentPackage = TableInfo.read(db, "article_content_package");
        if (!_infoArticleContentPackage.equals(_existingArticleContentPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "article_content_package(com.evtetec.model.article.persistence.ArticleContentPackage).\n"
                  + " Expected:\n" + _infoArticleContentPackage + "\n"
                  + " Found:\n" + _existingArticleContentPackage);
        }
        // The local column id references sectionLayoutId in the webview table, so the two column
        // lists of this ForeignKey differ. Swapping them would describe a different key and fail
        // the comparison.
        final HashMap<String, TableInfo.Column> _columnsArticleWebviewHtml = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleWebviewHtml.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleWebviewHtml.put("html", new TableInfo.Column("html", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleWebviewHtml.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleWebviewHtml = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleWebviewHtml.add(new TableInfo.ForeignKey("article_section_entity_webview", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("sectionLayoutId")));
        final HashSet<TableInfo.Index> _indicesArticleWebviewHtml = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleWebviewHtml = new TableInfo("article_webview_html", _columnsArticleWebviewHtml, _foreignKeysArticleWebviewHtml, _indicesArticleWebviewHtml);
        final TableInfo _existingArticleWebviewHtml = TableInfo.read(db, "article_webview_html");
        if (!_infoArticleWebviewHtml.equals(_existingArticleWebviewHtml)) {
          return new RoomOpenHelper.ValidationResult(false, "article_webview_html(com.evtetec.model.article.persistence.ArticleWebViewContentHtml).\n"
                  + " Expected:\n" + _infoArticleWebviewHtml + "\n"
                  + " Found:\n" + _existingArticleWebviewHtml);
        }
        // The URL table is the last one checked and uses the same key layout as the HTML table,
        // with its foreign key also aimed at the webview table's sectionLayoutId.
        final HashMap<String, TableInfo.Column> _columnsArticleWebviewUrl = new HashMap<String, TableInfo.Column>(2);
        _columnsArticleWebviewUrl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleWebviewUrl.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleWebviewUrl = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleWebviewUrl.add(new TableInfo.ForeignKey("article_section_entity_webview", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("sectionLayoutId")));
        final HashSet<TableInfo.Index> _indicesArticleWebviewUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleWebviewUrl = new TableInfo("article_webview_url", _columnsArticleWebviewUrl, _foreignKeysArticleWebviewUrl, _indicesArticleWebviewUrl);
        final TableInfo _existingArticleWebviewUrl = TableInfo.read(db, "article_webview_url");
        if (!_infoArticleWebviewUrl.equals(_existingArticleWebviewUrl)) {
          return new RoomOpenHelper.ValidationResult(false, "article_webview_url(com.evtetec.model.article.persistence.ArticleWebViewContentUrl).\n"
                  + " Expected:\n" + _infoArticleWebviewUrl + "\n"
                  + " Found:\n" + _existingArticleWebviewUrl);
        }
        // Reached only when all 28 tables match, after which RoomOpenHelper continues opening the
        // database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "850ee094c9bad0ca1e340bf17137c1dd", "41a8f2c2dff088c59d7419bc97247ab8");
    // Only the context, database name and the RoomOpenHelper callback go into the helper
    // configuration. Create, upgrade and open events therefore reach the delegate above through
    // that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the Room builder configuration, so the concrete SQLite helper can be
    // chosen there without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns the three migration objects in a fixed order, building new instances on each call. The
   * spec map Room passes in is not read, which fits getRequiredAutoMigrationSpecs declaring none.
   * Room adds these to its migration set, where each object's start and end versions decide which
   * upgrade steps run.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(
        new ArticleMigration1(),
        new ArticleMigration2(),
        new ArticleMigration3());
  }

  /**
   * An empty set tells Room that none of the returned migrations needs a spec instance supplied
   * through the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Tells Room which converter classes must be supplied for a given class. Room checks this map
   * against the converters given to its builder when the database is initialised, so a listed
   * converter missing there is reported at that point.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The list comes from ArticleConverters.getRequiredConverters() and is stored under
    // ArticleAutoMigrationSpec, the only key in this map.
    _typeConvertersMap.put(ArticleAutoMigrationSpec.class, ArticleConverters.getRequiredConverters());
    return _typeConvertersMap;
  }
}
