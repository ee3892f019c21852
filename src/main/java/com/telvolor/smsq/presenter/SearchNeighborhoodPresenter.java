/*
 * One GET wrapper; the reply reaches the view's callbacks parsed into SearchNeighborhoodBean, with
 * the flag passed here.
 */
package com.telvolor.smsq.presenter;

import com.telvolor.smsq.model.SearchNeighborhoodBean;

import java.util.Map;

// Neighbourhood search of the address picker (KeyWord, PageNo, PageSize).
public class SearchNeighborhoodPresenter extends BasePresenter<Object> {
    public void getSearchNeighborhood(Map<String, Object> map, int flag) {
        get("Map/SearchNeighborhood", map, SearchNeighborhoodBean.class, flag);
    }
}
