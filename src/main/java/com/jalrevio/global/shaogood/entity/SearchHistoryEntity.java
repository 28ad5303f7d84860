/*
 * Parses the search page data: the user's past words with their add times, and the hot words.
 * HistoryBean implements Comparable so that a sorted history puts the newest word first.
 */
package com.jalrevio.global.shaogood.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The user's past search words and the hot words. */
public class SearchHistoryEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HistoryBean> history;
        private List<HotBean> hot;

        public List<HistoryBean> getHistory() {
            return history;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        /** Sorted newest first by addtime ("yyyy-MM-dd HH:mm:ss"). */
        public static class HistoryBean implements Comparable<HistoryBean> {
            private String word;
            /**
             * addtime has only a setter, and it is read only by compareTo.
             */
            private String addtime;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            @Override
            public int compareTo(HistoryBean o) {
                // Compares o's addtime with this item's, the reverse of the usual order, so
                // sorting puts the newest first. String.valueOf turns a null addtime into "null"
                // so compareTo does not throw. Fixed-width "yyyy-MM-dd HH:mm:ss" text sorts in the
                // same order as the times it stands for.
                return String.valueOf(o.addtime).compareTo(String.valueOf(addtime));
            }
        }

        public static class HotBean {
            private String word;

            public String getWord() {
                return word;
            }
        }
    }
}
