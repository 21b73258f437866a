/* Part of the Baidu stand-in (not in the SDK): Baidu's geocoding and place search are servers, so the
   stand-ins answer from this small table of places. The location client, GeoCoder and PoiSearch all
   read it: the nearest place (within 50 km) gives the address of a point, and places match a search
   by city and by a keyword in their name or address. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaceTable {

    // farther than this from every place, a point has no address
    private static final double MAX_DISTANCE = 50000;

    public static class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String street;
        public final String streetNumber;
        public final LatLng location;

        Place(String name, String province, String city, String cityCode, String district, String street,
              String streetNumber, double latitude, double longitude) {
            this.name = name;
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.street = street;
            this.streetNumber = streetNumber;
            this.location = new LatLng(latitude, longitude);
        }

        public String getAddress() {
            return province + city + district + street + streetNumber;
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = getAddress();
            info.city = city;
            info.location = location;
            return info;
        }
    }

    private static final String ZJ = "浙江省";
    private static final String HZ = "杭州市";
    private static final String HZ_CODE = "179";

    public static final List<Place> PLACES = Collections.unmodifiableList(java.util.Arrays.asList(
            new Place("杭州东站", ZJ, HZ, HZ_CODE, "江干区", "天城路", "1号", 30.297170, 120.219910),
            new Place("杭州东站东广场", ZJ, HZ, HZ_CODE, "江干区", "新风路", "1号", 30.296600, 120.224800),
            new Place("杭州市民中心", ZJ, HZ, HZ_CODE, "江干区", "解放东路", "18号", 30.251260, 120.217450),
            new Place("杭州来福士广场", ZJ, HZ, HZ_CODE, "江干区", "新业路", "228号", 30.252960, 120.221890),
            new Place("杭州万象城", ZJ, HZ, HZ_CODE, "江干区", "富春路", "701号", 30.262770, 120.220630),
            new Place("江干区人民政府", ZJ, HZ, HZ_CODE, "江干区", "钱潮路", "2号", 30.264560, 120.213470),
            new Place("九堡客运中心", ZJ, HZ, HZ_CODE, "江干区", "德胜东路", "3339号", 30.313500, 120.293210),
            new Place("杭州站", ZJ, HZ, HZ_CODE, "上城区", "环城东路", "1号", 30.249500, 120.189280),
            new Place("湖滨银泰in77", ZJ, HZ, HZ_CODE, "上城区", "东坡路", "7号", 30.260930, 120.170500),
            new Place("武林广场", ZJ, HZ, HZ_CODE, "下城区", "体育场路", "498号", 30.277530, 120.170020),
            new Place("西湖文化广场", ZJ, HZ, HZ_CODE, "下城区", "中山北路", "581号", 30.282280, 120.172600),
            new Place("浙江大学玉泉校区", ZJ, HZ, HZ_CODE, "西湖区", "浙大路", "38号", 30.270480, 120.129100),
            new Place("西溪湿地", ZJ, HZ, HZ_CODE, "西湖区", "天目山路", "518号", 30.273320, 120.069380),
            new Place("滨江宝龙城", ZJ, HZ, HZ_CODE, "滨江区", "滨盛路", "3867号", 30.213080, 120.220980)));

    /**
     * The place nearest to the point, or null if none is within 50 km.
     */
    public static Place nearest(LatLng point) {
        List<Place> places = byDistance(point, MAX_DISTANCE);
        return places.isEmpty() ? null : places.get(0);
    }

    /**
     * The places within the radius (metres) of the point, nearest first.
     */
    public static List<Place> byDistance(final LatLng point, double radius) {
        List<Place> list = new ArrayList<>();
        for (Place place : PLACES) {
            if (DistanceUtil.getDistance(point, place.location) <= radius) {
                list.add(place);
            }
        }
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location));
            }
        });
        return list;
    }

    /**
     * The places of the city ("杭州" or "杭州市") whose name or address holds the keyword.
     */
    public static List<Place> search(String city, String keyword) {
        List<Place> list = new ArrayList<>();
        for (Place place : PLACES) {
            boolean inCity = city == null || place.city.startsWith(city) || city.startsWith(place.city);
            if (inCity && (place.name.contains(keyword) || place.getAddress().contains(keyword))) {
                list.add(place);
            }
        }
        return list;
    }
}
