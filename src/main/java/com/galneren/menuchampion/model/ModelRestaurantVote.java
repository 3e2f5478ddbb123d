/*
 * Holds one restaurant's voting result for a dish: names, distance, image, vote count, percentage
 * and flag, plus the people who voted, each kept in a nested PeopleVoteList. The plist constructor
 * reads the restaurant keys and then builds a PeopleVoteList for each entry of the "VoteList"
 * array, after an empty entry at index 0. In both classes the Parcel constructor must read fields
 * in the same order that writeToParcel writes them. Name lookups go through getRestNameActive,
 * which depends on the shared AppConstants.Device_Language value.
 */
package com.galneren.menuchampion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galneren.menuchampion.helper.ProfileHelper;
import com.galneren.menuchampion.uti.AppConstants;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;

import java.util.ArrayList;
import java.util.Map;

public class ModelRestaurantVote implements Parcelable {

	public String restID = "";
	public String dishID = "";
	public String restName = "";
	public String restNameTH = "";
	public String restDistance = "";
	public String isChampionReview = "";
	public String restImage = "";
	public int restVoteNo = 0;
	public int restVotePercent = 0;
	public int restVoteFlag = 0;


	public static class PeopleVoteList implements Parcelable {
		
		String voteCHID = "";
		String voteFBID = "";
		String voteName = "";
		String voteIMG = "";


		public String getVoteIMG() {
			// Only image values containing "facebook" go through ProfileHelper.getProfileAvatar;
			// others are returned unchanged. voteIMG must be non-null for contains, so setVoteIMG
			// and the four-argument constructor should not receive null.
			if (voteIMG.contains("facebook"))
				return ProfileHelper.getProfileAvatar(voteIMG);
			else
				return voteIMG;
		}

		public void setVoteIMG(String voteIMG) {
			this.voteIMG = voteIMG;
		}

		public String getVoteCHID() {
			return voteCHID;
		}

		public void setVoteCHID(String voteCHID) {
			this.voteCHID = voteCHID;
		}

		public String getVoteFBID() {
			return voteFBID;
		}

		public void setVoteFBID(String voteFBID) {
			this.voteFBID = voteFBID;
		}

		public String getVoteName() {
			return voteName;
		}

		public void setVoteName(String voteName) {
			this.voteName = voteName;
		}

		// Each person who has voted for the restaurant
		public PeopleVoteList() {

		}

		public PeopleVoteList(PListObject XMLReviewOtherImages) {
			// The cast is outside the try blocks, but each key has its own try, so a missing key
			// leaves just that field at "" while the others still load.
			Map<String, PListObject> VoteListMap = ((Dict) XMLReviewOtherImages)
					.getConfigMap();


			try {
				voteCHID = VoteListMap.get("CHID").toString();
			} catch (Exception e) {
			}

			try {
				voteFBID = VoteListMap.get("FacebookID").toString();
			} catch (Exception e) {
			}
			try {
				voteName = VoteListMap.get("DisplayName").toString();
			} catch (Exception e) {
			}
			try {
				voteIMG = VoteListMap.get("DisplayImg").toString();
			} catch (Exception e) {
			}



		}

		/**
		 * Stores the four values as given, with no check, so null arguments stay null.
		 */
		public PeopleVoteList(String CHID, String FacebookID, String DisplayName, String DisplayImg) {


			try {
				voteCHID = CHID;
			} catch (Exception e) {
			}

			try {
				voteFBID = FacebookID;
			} catch (Exception e) {
			}
			try {
				voteName = DisplayName;
			} catch (Exception e) {
			}
			try {
				voteIMG = DisplayImg;
			} catch (Exception e) {
			}



		}

		// Parcelling part
		protected PeopleVoteList(Parcel in) {

			voteCHID = in.readString();
			voteFBID = in.readString();
			voteName = in.readString();
			voteIMG = in.readString();



		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(voteCHID);
			dest.writeString(voteFBID);
			dest.writeString(voteName);
			dest.writeString(voteIMG);

		}

		public static final Parcelable.Creator<PeopleVoteList> CREATOR = new Parcelable.Creator<PeopleVoteList>() {

			@Override
			public PeopleVoteList createFromParcel(Parcel source) {

				return new PeopleVoteList(source);
			}

			@Override
			public PeopleVoteList[] newArray(int size) {
				return new PeopleVoteList[size];
			}
		};


		@Override
		public int describeContents() {
			return 0;
		}
	}
	
	// List of voters, starting with an empty placeholder entry
	public ArrayList<PeopleVoteList> PeopleVoteLists = new ArrayList<PeopleVoteList>();

	public ModelRestaurantVote() {

	}

	public ModelRestaurantVote(PListObject XMLReviewPrimaryList) {
		Map<String, PListObject> VoteRestaurantMap = ((Dict) XMLReviewPrimaryList)
				.getConfigMap();
		// Collect all data on the same level.
		restID = VoteRestaurantMap.get("RID").toString();

		// A missing DID becomes "0", a missing Name becomes "", and a missing Distance keeps its
		// "" default.
		try {dishID = VoteRestaurantMap.get("DID").toString();}catch (Exception e){dishID = "0";}

		try {
			restName = VoteRestaurantMap.get("Name").toString();
		} catch (Exception e) {
			restName = "";
		}
		try {
			restDistance = VoteRestaurantMap.get("Distance").toString();
		} catch (Exception e) {
		}
		restNameTH = VoteRestaurantMap.get("NameTH").toString();


		restImage = VoteRestaurantMap.get("Images").toString();
		



		

			try {
				// The three integer fields keep 0 when their key is missing or not a whole number:
				// "75" parses to 75, but "75.5" throws NumberFormatException and leaves 0.
				restVoteNo = Integer.parseInt( VoteRestaurantMap.get("VoteNo").toString());
			} catch (Exception e) {
			}

		try {
			isChampionReview = VoteRestaurantMap.get("isChampionReview").toString();
		} catch (Exception e) {
			// The "0" default applies only on the plist path; the no-argument constructor leaves
			// isChampionReview as "".
			isChampionReview = "0";
		}

			try {
				restVotePercent =  Integer.parseInt(VoteRestaurantMap.get("VotePercent").toString());
			} catch (Exception e) {
			}
			
			try {
				restVoteFlag =  Integer.parseInt(VoteRestaurantMap.get("VoteFlag").toString());
			} catch (Exception e) {
			}

		PList XMLImageList = new PList();
		// Wrapping the VoteList value as a PList root lets the loop below cast it to Array and
		// iterate it.
		XMLImageList.setRootElement(VoteRestaurantMap.get("VoteList"));

		// The placeholder is added first inside this try, so if the cast or a voter fails, the
		// list keeps the placeholder and the voters added so far. With three voters the list has
		// size 4, and the voter at VoteList index i sits at index i + 1.
		try {
			// Empty placeholder as first entry
			PeopleVoteLists.add( new PeopleVoteList());
			// Add each voter from the VoteList array
			for (PListObject OtherImages2 : (Array) XMLImageList.getRootElement()) {
				PeopleVoteLists.add(new PeopleVoteList(OtherImages2));
			}

		} catch (Exception e) {
		}
	}
	
	public String getIsChampionReview() {
		return isChampionReview;
	}

	public void setIsChampionReview(String isChampionReview) {
		this.isChampionReview = isChampionReview;
	}

	public String getDishID() {
		return dishID;
	}

	public void setDishID(String dishID) {
		this.dishID = dishID;
	}

	public int getRestVoteNo() {
		return restVoteNo;
	}

	public void setRestVoteNo(int restVoteNo) {
		this.restVoteNo = restVoteNo;
	}

	public int getRestVotePercent() {
		return restVotePercent;
	}

	public void setRestVotePercent(int restVotePercent) {
		this.restVotePercent = restVotePercent;
	}

	public String getRestID() {
		return restID;
	}

	public void setRestID(String restID) {
		this.restID = restID;
	}

	public String getRestName() {
		// Returns the language-dependent name from getRestNameActive rather than the restName
		// field that setRestName writes; with Device_Language "th" it returns restNameTH.
		return getRestNameActive();
	}

	public void setRestName(String restName) {
		this.restName = restName;
	}

	public String getRestNameTH() {
		return restNameTH;
	}

	public void setRestNameTH(String restNameTH) {
		this.restNameTH = restNameTH;
	}

	public String getRestDistance() {
		return restDistance;
	}

	public void setRestDistance(String restDistance) {
		this.restDistance = restDistance;
	}

	public String getRestImage() {
		return restImage;
	}

	public void setRestImage(String restImage) {
		this.restImage = restImage;
	}

	public boolean getRestVoteFlag() {
		// True only for exactly 1; values such as 0, 2 or -1 all give false.
		boolean yes = restVoteFlag == 1 ? true : false;
		return yes;
	}

	public void setRestVoteFlag(int restVoteFlag) {
		this.restVoteFlag = restVoteFlag;
	}

	public ArrayList<PeopleVoteList> getVoteOtherImagesList() {
		// Returns the live list, not a copy, so a caller's changes alter this object's voters,
		// including the placeholder at index 0.
		return PeopleVoteLists;
	}

	public void setVoteOtherImagesList(
			ArrayList<PeopleVoteList> restaurantOtherImagesList) {
		// Replaces the list reference; the new list is used as is, with no placeholder added.
		this.PeopleVoteLists = restaurantOtherImagesList;
	}


	public String getRestNameActive(){
		// Matches "th" exactly; any other value, such as "TH" or "en", returns restName.
		if (AppConstants.Device_Language.equals("th"))
			return restNameTH;
		else
			return restName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// PeopleVoteLists is written last, so an unparcelled copy keeps its voters and placeholder.
		dest.writeString(restID);
		dest.writeString(dishID);
		dest.writeString(restName);
		dest.writeString(restNameTH);
		dest.writeString(restDistance);
		dest.writeString(isChampionReview);
		dest.writeString(restImage);
		
		dest.writeInt(restVoteNo);
		dest.writeInt(restVotePercent);
		dest.writeInt(restVoteFlag);
		// writeTypedList records the list size and then writes each entry through
		// PeopleVoteList.writeToParcel.
		dest.writeTypedList(PeopleVoteLists);

	}

	// Parcelling part
	protected ModelRestaurantVote(Parcel in) {
		// The read order must mirror writeToParcel: seven strings, three ints, then the voter list.
		restID = in.readString();
		dishID= in.readString();
		restName = in.readString();
		restNameTH = in.readString();
		restDistance = in.readString();
		isChampionReview = in.readString();
		restImage = in.readString();
		
		restVoteNo = in.readInt();
		restVotePercent = in.readInt();
		restVoteFlag = in.readInt();
		// Fills the list that the field initializer has already created empty, rebuilding each
		// voter through PeopleVoteList.CREATOR.
		in.readTypedList(PeopleVoteLists, PeopleVoteList.CREATOR);

	}

	public static final Parcelable.Creator<ModelRestaurantVote> CREATOR = new Parcelable.Creator<ModelRestaurantVote>() {

		@Override
		public ModelRestaurantVote createFromParcel(Parcel source) {

			return new ModelRestaurantVote(source);
		}

		@Override
		public ModelRestaurantVote[] newArray(int size) {
			return new ModelRestaurantVote[size];
		}
	};

}
