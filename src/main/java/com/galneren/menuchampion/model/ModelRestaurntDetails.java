package com.galneren.menuchampion.model;

import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Full detail of one restaurant from the restDetail response, including its photo gallery.
 */
public class ModelRestaurntDetails {

	public String rID = "";
	public String restaurantName = "";
	public String restaurantLocal = "";
	public String address = "";
	public String restTel = "";
	public String openTime = "";
	public String closeTime = "";
	public String distance = "";
	public String parking = "";
	public String restFav = "";
	public String restHotDish = "";
	public String creditCard = "";
	// The ratings and the review count are shown as numbers and parsed as floats, so they start
	// at "0".
	public String totalAVG = "0";
	public String delicious = "0";
	public String facility = "0";
	public String service = "0";
	public String worthwhile = "0";
	public String restReview = "0";
	public String mrReview = "";
	public int favStatus = 0;
	public double latitude;
	public double longitude;
	public ArrayList<ModelRestaurantGallery> modelRestaurantGallerysList = new ArrayList<>();

	/**
	 * XMLRestaurant must be a Dict. A missing text key makes toString throw on null; the catch
	 * keeps the fields read so far and leaves the rest at their defaults. FavStatus, the
	 * coordinates and the gallery are read on their own, so they do not depend on the text keys.
	 */
	public ModelRestaurntDetails(PListObject XMLRestaurant) {
		Map<String, PListObject> XMLRestaurantMap = ((Dict) XMLRestaurant).getConfigMap();

		try {
			rID = XMLRestaurantMap.get("RID").toString();
			restaurantName = XMLRestaurantMap.get("Name").toString();
			restaurantLocal = XMLRestaurantMap.get("NameTH").toString();
			address = XMLRestaurantMap.get("Address").toString();
			restTel = XMLRestaurantMap.get("Tel").toString();
			openTime = XMLRestaurantMap.get("OpenTime").toString();
			closeTime = XMLRestaurantMap.get("CloseTime").toString();
			distance = XMLRestaurantMap.get("Distance").toString();
			parking = XMLRestaurantMap.get("Parking").toString();
			restFav = XMLRestaurantMap.get("RestFav").toString();
			restHotDish = XMLRestaurantMap.get("RestHotDish").toString();
			creditCard = XMLRestaurantMap.get("CreditCard").toString();
			totalAVG = XMLRestaurantMap.get("TotalAVG").toString();
			delicious = XMLRestaurantMap.get("Delicious").toString();
			facility = XMLRestaurantMap.get("Facility").toString();
			service = XMLRestaurantMap.get("Service").toString();
			worthwhile = XMLRestaurantMap.get("Worthwhile").toString();
			restReview = XMLRestaurantMap.get("RestReview").toString();
			// "" when there is no review by Mr Champion; the detail screen then hides that box.
			mrReview = XMLRestaurantMap.get("MrReview").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// 0 is not a favourite, 1 is.
			favStatus = Integer.parseInt(XMLRestaurantMap.get("FavStatus").toString());
		} catch (Exception e) {
			favStatus = 0;
		}
		try {
			latitude = Double.parseDouble(XMLRestaurantMap.get("Latitude").toString());
		} catch (Exception e) {
			latitude = 0.0;
		}
		try {
			longitude = Double.parseDouble(XMLRestaurantMap.get("Longitude").toString());
		} catch (Exception e) {
			longitude = 0.0;
		}
		try {
			// Gallery is an array of dicts, one per photo, in the order shown.
			Array gallery = (Array) XMLRestaurantMap.get("Gallery");
			for (PListObject photo : gallery) {
				modelRestaurantGallerysList.add(new ModelRestaurantGallery(photo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getrID() {
		return rID;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public String getRestaurantNameActive() {
		// "th" selects the NameTH value; any other language gets Name.
		if (AppConstants.Device_Language.equals("th"))
			return restaurantLocal;
		else
			return restaurantName;
	}

	public String getAddress() {
		return address;
	}

	public String getRestTel() {
		return restTel;
	}

	public String getOpenTime() {
		return openTime;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public String getDistance() {
		return distance;
	}

	public String getParking() {
		return parking;
	}

	public String getRestFav() {
		return restFav;
	}

	public String getRestHotDish() {
		return restHotDish;
	}

	public String getCreditCard() {
		return creditCard;
	}

	public String getTotalAVG() {
		return totalAVG;
	}

	public String getDelicious() {
		return delicious;
	}

	public String getFacility() {
		return facility;
	}

	public String getService() {
		return service;
	}

	public String getWorthwhile() {
		return worthwhile;
	}

	public String getRestReview() {
		return restReview;
	}

	public String getMrReview() {
		return mrReview;
	}

	public int getFavStatus() {
		return favStatus;
	}

	public void setFavStatus(int favStatus) {
		this.favStatus = favStatus;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public ArrayList<ModelRestaurantGallery> getModelRestaurantGallerysList() {
		return modelRestaurantGallerysList;
	}
}
