package im.dart.boot.common.data;

import java.util.List;

public final class Page {

    private Page() {
    }

    /**
     * Which page, counted from 1, and how many entities a page.
     */
    public static class Request<T> {
        /**
         * These values stay when a request leaves the fields out: page 1 with 10 entities.
         */
        private int page = 1;
        private int size = 10;

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }
    }

    /**
     * One page's entities and the total count of entities.
     */
    public static class Result<T> {
        private final List<T> list;
        /**
         * Counts every entity, not only this page. For example, page 2 of size 1 over 5 entities
         * holds one entity and has total 5.
         */
        private final long total;

        public Result(List<T> list, long total) {
            this.list = list;
            this.total = total;
        }

        public List<T> getList() {
            return list;
        }

        public long getTotal() {
            return total;
        }
    }
}
