package app.util

/** A byte count as shown beside a file: "512 B", "1.5 KB", "2.0 MB". */
fun Long.toFileSize(): String = when {
    this < 1024 -> "$this B"
    // 1536 gives "1.5 KB"; the decimal mark follows the default locale.
    this < 1024 * 1024 -> String.format("%.1f KB", this / 1024.0)
    else -> String.format("%.1f MB", this / (1024.0 * 1024))
}
