/*
 * Declares the Room database for chats, conversations, attachments, file embeddings and
 * categories, exposing five DAO accessors whose return types are used as they stand.
 */
package com.talsania.chatgpt.data.local.db;

import store.CategoryDao;
import app.chat.store.ChatDataHelper;
import app.chat.store.ConversationRepository;
import store.FileEmbeddingDao;
import app.chat.store.MultiServiceHolder;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract MultiServiceHolder attachmentDao();

    public abstract ChatDataHelper categoryInsertDao();

    public abstract CategoryDao categoryDao();

    public abstract FileEmbeddingDao fileEmbeddingDao();

    public abstract ConversationRepository chatDao();
}
