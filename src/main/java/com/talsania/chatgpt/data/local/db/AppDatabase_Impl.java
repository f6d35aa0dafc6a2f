/*
 * Implements AppDatabase for Room. It supplies the open delegate and the six table names used for
 * clearing and invalidation, and declares no type converters and no automatic migrations. Each DAO
 * accessor builds its object on first use and then hands back that same instance for the life of
 * this database. Any two accessors can build their DAOs in either order, because each one guards
 * only its own field while locking on this.
 */
package com.talsania.chatgpt.data.local.db;

import database.OpenHelper;

import store.CategoryDao;
import app.chat.store.ChatDataHelper;
import app.chat.store.ConversationRepository;
import store.FileEmbeddingDao;
import app.chat.store.MultiServiceHolder;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a thread that reads the field without taking the lock sees a DAO that was fully
  // built by another thread.
  public volatile ConversationRepository _conversationRepository;

  public volatile MultiServiceHolder _multiServiceHolder;

  public volatile ChatDataHelper _chatDataHelper;

  public volatile FileEmbeddingDao _fileEmbeddingDao;

  public volatile CategoryDao _categoryDao;

  @Override
  protected final RoomOpenDelegate createOpenDelegate() {
    // The delegate receives this database, so it can call back into initInvalidationTracker once a
    // connection is open.
    return new OpenHelper(this);
  }

  /** Lets the open delegate start invalidation tracking on the opened connection. */
  public final void initInvalidationTracker(SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public void clearAllTables() {
    // Lists every table in the schema; a table left out here would keep its rows after
    // clearAllTables.
    super.performClear(true, "tbl_chat", "tbl_conversation", "tbl_attachments", "tbl_file_embeddings", "category", "item");
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty maps mean there are no shadow tables and no views. Observers are notified only for
    // the six named tables, so a new table must be added here as well as in clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_chat","tbl_conversation","tbl_attachments","tbl_file_embeddings","category","item");
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, meaning none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationRepository.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MultiServiceHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatDataHelper.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FileEmbeddingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, so Room expects no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so no automatic migration is registered.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final MultiServiceHolder attachmentDao() {
    // Double-checked locking. The unsynchronised read serves the common case. If two threads both
    // find null, the first to take the lock builds the holder, and the second then sees it is
    // non-null and returns that same object.
    if (_multiServiceHolder != null) {
      return _multiServiceHolder;
    } else {
      synchronized(this) {
        if(_multiServiceHolder == null) {
          _multiServiceHolder = new MultiServiceHolder(this, 0);
        }
        return _multiServiceHolder;
      }
    }
  }

  @Override
  public final ChatDataHelper categoryInsertDao() {
    if (_chatDataHelper != null) {
      return _chatDataHelper;
    } else {
      synchronized(this) {
        if(_chatDataHelper == null) {
          _chatDataHelper = new ChatDataHelper(this, 0);
        }
        return _chatDataHelper;
      }
    }
  }

  // Follows the same lazy pattern as attachmentDao, but the ConversationRepository constructor
  // takes only the database.
  @Override
  public final ConversationRepository chatDao() {
    if (_conversationRepository != null) {
      return _conversationRepository;
    } else {
      synchronized(this) {
        if(_conversationRepository == null) {
          _conversationRepository = new ConversationRepository(this);
        }
        return _conversationRepository;
      }
    }
  }

  @Override
  public final CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public final FileEmbeddingDao fileEmbeddingDao() {
    if (_fileEmbeddingDao != null) {
      return _fileEmbeddingDao;
    } else {
      synchronized(this) {
        if(_fileEmbeddingDao == null) {
          _fileEmbeddingDao = new FileEmbeddingDao(this);
        }
        return _fileEmbeddingDao;
      }
    }
  }
}
