package store;

/** DAO of tbl_file_embeddings; the app runs no query on that table. */
public final class FileEmbeddingDao {
    public final int kind;

    public FileEmbeddingDao(int kind) {
        this.kind = kind;
    }
}
