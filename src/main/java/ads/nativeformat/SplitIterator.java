/*
 * Splits a character sequence lazily into consecutive chunks of at most 4000 characters. hasNext
 * finds the next chunk and caches it in nextPart, and next returns that chunk and clears the
 * cache. The state field makes the two calls alternate.
 */
package ads.nativeformat;

import ads.util.TextSplitter;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {
	public final CharSequence input;
	/**
	 * The value 2 means compute on the next hasNext, 1 means a chunk is cached, 3 means the input
	 * is exhausted and 4 means a chunk is being computed. An exception during computation leaves
	 * the state at 4, so later calls throw IllegalStateException.
	 */
	public int state = 2;
	public int offset = 0;
	public int limit = Integer.MAX_VALUE;
	public String nextPart;

	public SplitIterator(CharSequence input) {
		// Reads the shared splitter; the value itself is not used.
		TextSplitter splitter = AdLogger.textSplitter;
		this.input = input;
	}

	public final boolean hasNext() {
		if (this.state == 4) {
			throw new IllegalStateException();
		} else {
			switch (this.state) {
			case 1:
				return true;
			case 3:
				return false;
			default:
				this.state = 4;
				int start = this.offset;

				String next;
				while (true) {
					if (this.offset != -1) {
						int end = this.offset + 4000;
						// For a length of 9000 this yields [0,4000), [4000,8000) and [8000,9000).
						// For a length of 0 it yields one empty string and then stops.
						if (end >= this.input.length()) {
							end = -1;
						}

						if (end == -1) {
							end = this.input.length();
							this.offset = -1;
						} else {
							this.offset = end;
						}

						if (this.offset == start) {
							++this.offset;
							if (this.offset > this.input.length()) {
								this.offset = -1;
							}
							continue;
						}

						// The chunk bounds are read, but nothing is trimmed.
						if (start < end) {
							this.input.charAt(start);
						}

						if (start < end) {
							this.input.charAt(end - 1);
						}

						if (this.limit == 1) {
							end = this.input.length();
							this.offset = -1;
							if (end > start) {
								this.input.charAt(end - 1);
							}
						} else {
							--this.limit;
						}

						next = this.input.subSequence(start, end).toString();
						break;
					}

					// Reached once offset is -1, which means the previous chunk ended at the end
					// of the input.
					this.state = 3;
					next = null;
					break;
				}

				this.nextPart = next;
				if (this.state == 3) {
					return false;
				} else {
					this.state = 1;
					return true;
				}
			}
		}
	}

	public final Object next() {
		if (!this.hasNext()) {
			throw new NoSuchElementException();
		} else {
			this.state = 2;
			String result = this.nextPart;
			this.nextPart = null;
			return result;
		}
	}

	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
