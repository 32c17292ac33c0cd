/*
 * Sorts match event rows by their sort letters, keeping star-marked rows last.
 */
package com.example.cp89.sport11.utils;

import com.example.cp89.sport11.bean.MatchBean;

import java.util.Comparator;

/**
 * Orders events by their sort letter, with "☆" after every letter.
 */
public class MatchEventComparator implements Comparator<MatchBean.MatchEvnetsListBean> {

    @Override
    public int compare(MatchBean.MatchEvnetsListBean o1, MatchBean.MatchEvnetsListBean o2) {
        boolean star1 = "☆".equals(o1.getSortLetters());
        boolean star2 = "☆".equals(o2.getSortLetters());
        if (star1 || star2) {
            // Two stars compare equal, and a single star sorts last. For example, ("☆", "A")
            // returns 1, so "A" comes first.
            return star1 == star2 ? 0 : (star1 ? 1 : -1);
        }
        // Otherwise this is plain String order, which is case-sensitive: "Z" sorts before "a".
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
