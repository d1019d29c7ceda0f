package com.didi.map.sug.business.data;

public class CityListData {
}
