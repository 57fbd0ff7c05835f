package logistics.hub.melmerix.com.hublib.model.json;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serializable data holder for one face-device group, carrying its audit fields, per-day period
 * settings and up to seven sets of five entry/exit time pairs. Every field has a plain getter and
 * setter, so Jackson reads and writes all of them by property name.
 */
public class JSonFaceDeviceGroup implements Serializable{
	
	/**
	 * Object ids are boxed Longs so a missing value stays null instead of becoming zero.
	 */
	private Long id;
	private Long companyId;
	
	/**
	 * Holds the id of the related device service, while faceDeviceService holds the full object;
	 * the setters never keep the two in step, so either may be set without the other.
	 */
	private Long faceDeviceServiceId;
	
	private String code;
	
	private String name;
	
	/**
	 * Jackson writes this date as a string such as "2024-03-05 14:30" and expects that same form
	 * on input. Seconds and milliseconds are dropped, so a value that goes out and comes back
	 * loses them.
	 */
	@JsonFormat(pattern="yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
	private Date createDate;
	
	private String createBy;
	
	/**
	 * Uses the same minute-precision string format as createDate, so the two dates compare equal
	 * only down to the minute after a round trip.
	 */
	@JsonFormat(pattern="yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
	private Date modifiedDate;
	
	private String modifiedBy;
	
	/**
	 * A primitive boolean, so when the JSON omits this property the group reads as inactive
	 * (false), not null.
	 */
	private boolean active;
	/**
	 * Each day has a boxed Integer, so an absent day stays null and is not read as zero. The
	 * property names keep their spelling exactly as written (for example Tueday and Webdnesday),
	 * because Jackson matches JSON keys to these getter and setter names; correcting a spelling
	 * would rename the JSON property.
	 */
	private Integer passeblePeriodMonday;
	private Integer passeblePeriodTueday;
	private Integer passeblePeriodWebdnesday;
	private Integer passeblePeriodThursday;
	private Integer passeblePeriodFriday;
	private Integer passeblePeriodSaturday;
	private Integer passeblePeriodSunday;
	
	/**
	 * Time slots are kept as plain strings, and nothing here parses or checks their format. Entry
	 * and Exit with the same trailing number form one pair, and each passtime block holds five
	 * pairs.
	 */
	private String passtime1Entry1;
	private String passtime1Exit1;
	private String passtime1Entry2;
	private String passtime1Exit2;
	private String passtime1Entry3;
	private String passtime1Exit3;
	private String passtime1Entry4;
	private String passtime1Exit4;
	private String passtime1Entry5;
	private String passtime1Exit5;
	
	/**
	 * The second block has the same layout of five entry/exit pairs as the first.
	 */
	private String passtime2Entry1;
	private String passtime2Exit1;
	private String passtime2Entry2;
	private String passtime2Exit2;
	private String passtime2Entry3;
	private String passtime2Exit3;
	private String passtime2Entry4;
	private String passtime2Exit4;
	private String passtime2Entry5;
	private String passtime2Exit5;
	
	private String passtime3Entry1;
	private String passtime3Exit1;
	private String passtime3Entry2;
	private String passtime3Exit2;
	private String passtime3Entry3;
	private String passtime3Exit3;
	private String passtime3Entry4;
	private String passtime3Exit4;
	private String passtime3Entry5;
	private String passtime3Exit5;
	
	private String passtime4Entry1;
	private String passtime4Exit1;
	private String passtime4Entry2;
	private String passtime4Exit2;
	private String passtime4Entry3;
	private String passtime4Exit3;
	private String passtime4Entry4;
	private String passtime4Exit4;
	private String passtime4Entry5;
	private String passtime4Exit5;
	
	private String passtime5Entry1;
	private String passtime5Exit1;
	private String passtime5Entry2;
	private String passtime5Exit2;
	private String passtime5Entry3;
	private String passtime5Exit3;
	private String passtime5Entry4;
	private String passtime5Exit4;
	private String passtime5Entry5;
	private String passtime5Exit5;
	
	private String passtime6Entry1;
	private String passtime6Exit1;
	private String passtime6Entry2;
	private String passtime6Exit2;
	private String passtime6Entry3;
	private String passtime6Exit3;
	private String passtime6Entry4;
	private String passtime6Exit4;
	private String passtime6Entry5;
	private String passtime6Exit5;
	
	/**
	 * The seventh and last block, which gives seven blocks in total and matches the seven
	 * day-period fields above.
	 */
	private String passtime7Entry1;
	private String passtime7Exit1;
	private String passtime7Entry2;
	private String passtime7Exit2;
	private String passtime7Entry3;
	private String passtime7Exit3;
	private String passtime7Entry4;
	private String passtime7Exit4;
	private String passtime7Entry5;
	private String passtime7Exit5;
	
	/**
	 * Holds the nested device object that belongs with faceDeviceServiceId.
	 */
	private JSonFaceDevice faceDeviceService;
	
	
	/**
	 * The list is stored and returned by reference, so a caller that changes the returned list
	 * also changes this object's state. The list may be null when it was never set.
	 */
	private List<Long> itemsRelateds;
	
	

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the companyId
	 */
	public Long getCompanyId() {
		return companyId;
	}

	/**
	 * @param companyId the companyId to set
	 */
	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	/**
	 * @return the faceDeviceServiceId
	 */
	public Long getFaceDeviceServiceId() {
		return faceDeviceServiceId;
	}

	/**
	 * @param faceDeviceServiceId the faceDeviceServiceId to set
	 */
	public void setFaceDeviceServiceId(Long faceDeviceServiceId) {
		this.faceDeviceServiceId = faceDeviceServiceId;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the createDate
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * @param createDate the createDate to set
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * @return the createBy
	 */
	public String getCreateBy() {
		return createBy;
	}

	/**
	 * @param createBy the createBy to set
	 */
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	/**
	 * @return the modifiedDate
	 */
	public Date getModifiedDate() {
		return modifiedDate;
	}

	/**
	 * @param modifiedDate the modifiedDate to set
	 */
	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	/**
	 * @return the modifiedBy
	 */
	public String getModifiedBy() {
		return modifiedBy;
	}

	/**
	 * @param modifiedBy the modifiedBy to set
	 */
	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	/**
	 * @return the active
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * @param active the active to set
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * @return the passeblePeriodMonday
	 */
	public Integer getPasseblePeriodMonday() {
		return passeblePeriodMonday;
	}

	/**
	 * @param passeblePeriodMonday the passeblePeriodMonday to set
	 */
	public void setPasseblePeriodMonday(Integer passeblePeriodMonday) {
		this.passeblePeriodMonday = passeblePeriodMonday;
	}

	/**
	 * @return the passeblePeriodTueday
	 */
	public Integer getPasseblePeriodTueday() {
		return passeblePeriodTueday;
	}

	/**
	 * @param passeblePeriodTueday the passeblePeriodTueday to set
	 */
	public void setPasseblePeriodTueday(Integer passeblePeriodTueday) {
		this.passeblePeriodTueday = passeblePeriodTueday;
	}

	/**
	 * @return the passeblePeriodWebdnesday
	 */
	public Integer getPasseblePeriodWebdnesday() {
		return passeblePeriodWebdnesday;
	}

	/**
	 * @param passeblePeriodWebdnesday the passeblePeriodWebdnesday to set
	 */
	public void setPasseblePeriodWebdnesday(Integer passeblePeriodWebdnesday) {
		this.passeblePeriodWebdnesday = passeblePeriodWebdnesday;
	}

	/**
	 * @return the passeblePeriodThursday
	 */
	public Integer getPasseblePeriodThursday() {
		return passeblePeriodThursday;
	}

	/**
	 * @param passeblePeriodThursday the passeblePeriodThursday to set
	 */
	public void setPasseblePeriodThursday(Integer passeblePeriodThursday) {
		this.passeblePeriodThursday = passeblePeriodThursday;
	}

	/**
	 * @return the passeblePeriodFriday
	 */
	public Integer getPasseblePeriodFriday() {
		return passeblePeriodFriday;
	}

	/**
	 * @param passeblePeriodFriday the passeblePeriodFriday to set
	 */
	public void setPasseblePeriodFriday(Integer passeblePeriodFriday) {
		this.passeblePeriodFriday = passeblePeriodFriday;
	}

	/**
	 * @return the passeblePeriodSaturday
	 */
	public Integer getPasseblePeriodSaturday() {
		return passeblePeriodSaturday;
	}

	/**
	 * @param passeblePeriodSaturday the passeblePeriodSaturday to set
	 */
	public void setPasseblePeriodSaturday(Integer passeblePeriodSaturday) {
		this.passeblePeriodSaturday = passeblePeriodSaturday;
	}

	/**
	 * @return the passeblePeriodSunday
	 */
	public Integer getPasseblePeriodSunday() {
		return passeblePeriodSunday;
	}

	/**
	 * @param passeblePeriodSunday the passeblePeriodSunday to set
	 */
	public void setPasseblePeriodSunday(Integer passeblePeriodSunday) {
		this.passeblePeriodSunday = passeblePeriodSunday;
	}

	/**
	 * @return the passtime1Entry1
	 */
	public String getPasstime1Entry1() {
		return passtime1Entry1;
	}

	/**
	 * @param passtime1Entry1 the passtime1Entry1 to set
	 */
	public void setPasstime1Entry1(String passtime1Entry1) {
		this.passtime1Entry1 = passtime1Entry1;
	}

	/**
	 * @return the passtime1Exit1
	 */
	public String getPasstime1Exit1() {
		return passtime1Exit1;
	}

	/**
	 * @param passtime1Exit1 the passtime1Exit1 to set
	 */
	public void setPasstime1Exit1(String passtime1Exit1) {
		this.passtime1Exit1 = passtime1Exit1;
	}

	/**
	 * @return the passtime1Entry2
	 */
	public String getPasstime1Entry2() {
		return passtime1Entry2;
	}

	/**
	 * @param passtime1Entry2 the passtime1Entry2 to set
	 */
	public void setPasstime1Entry2(String passtime1Entry2) {
		this.passtime1Entry2 = passtime1Entry2;
	}

	/**
	 * @return the passtime1Exit2
	 */
	public String getPasstime1Exit2() {
		return passtime1Exit2;
	}

	/**
	 * @param passtime1Exit2 the passtime1Exit2 to set
	 */
	public void setPasstime1Exit2(String passtime1Exit2) {
		this.passtime1Exit2 = passtime1Exit2;
	}

	/**
	 * @return the passtime1Entry3
	 */
	public String getPasstime1Entry3() {
		return passtime1Entry3;
	}

	/**
	 * @param passtime1Entry3 the passtime1Entry3 to set
	 */
	public void setPasstime1Entry3(String passtime1Entry3) {
		this.passtime1Entry3 = passtime1Entry3;
	}

	/**
	 * @return the passtime1Exit3
	 */
	public String getPasstime1Exit3() {
		return passtime1Exit3;
	}

	/**
	 * @param passtime1Exit3 the passtime1Exit3 to set
	 */
	public void setPasstime1Exit3(String passtime1Exit3) {
		this.passtime1Exit3 = passtime1Exit3;
	}

	/**
	 * @return the passtime1Entry4
	 */
	public String getPasstime1Entry4() {
		return passtime1Entry4;
	}

	/**
	 * @param passtime1Entry4 the passtime1Entry4 to set
	 */
	public void setPasstime1Entry4(String passtime1Entry4) {
		this.passtime1Entry4 = passtime1Entry4;
	}

	/**
	 * @return the passtime1Exit4
	 */
	public String getPasstime1Exit4() {
		return passtime1Exit4;
	}

	/**
	 * @param passtime1Exit4 the passtime1Exit4 to set
	 */
	public void setPasstime1Exit4(String passtime1Exit4) {
		this.passtime1Exit4 = passtime1Exit4;
	}

	/**
	 * @return the passtime1Entry5
	 */
	public String getPasstime1Entry5() {
		return passtime1Entry5;
	}

	/**
	 * @param passtime1Entry5 the passtime1Entry5 to set
	 */
	public void setPasstime1Entry5(String passtime1Entry5) {
		this.passtime1Entry5 = passtime1Entry5;
	}

	/**
	 * @return the passtime1Exit5
	 */
	public String getPasstime1Exit5() {
		return passtime1Exit5;
	}

	/**
	 * @param passtime1Exit5 the passtime1Exit5 to set
	 */
	public void setPasstime1Exit5(String passtime1Exit5) {
		this.passtime1Exit5 = passtime1Exit5;
	}

	/**
	 * @return the passtime2Entry1
	 */
	public String getPasstime2Entry1() {
		return passtime2Entry1;
	}

	/**
	 * @param passtime2Entry1 the passtime2Entry1 to set
	 */
	public void setPasstime2Entry1(String passtime2Entry1) {
		this.passtime2Entry1 = passtime2Entry1;
	}

	/**
	 * @return the passtime2Exit1
	 */
	public String getPasstime2Exit1() {
		return passtime2Exit1;
	}

	/**
	 * @param passtime2Exit1 the passtime2Exit1 to set
	 */
	public void setPasstime2Exit1(String passtime2Exit1) {
		this.passtime2Exit1 = passtime2Exit1;
	}

	/**
	 * @return the passtime2Entry2
	 */
	public String getPasstime2Entry2() {
		return passtime2Entry2;
	}

	/**
	 * @param passtime2Entry2 the passtime2Entry2 to set
	 */
	public void setPasstime2Entry2(String passtime2Entry2) {
		this.passtime2Entry2 = passtime2Entry2;
	}

	/**
	 * @return the passtime2Exit2
	 */
	public String getPasstime2Exit2() {
		return passtime2Exit2;
	}

	/**
	 * @param passtime2Exit2 the passtime2Exit2 to set
	 */
	public void setPasstime2Exit2(String passtime2Exit2) {
		this.passtime2Exit2 = passtime2Exit2;
	}

	/**
	 * @return the passtime2Entry3
	 */
	public String getPasstime2Entry3() {
		return passtime2Entry3;
	}

	/**
	 * @param passtime2Entry3 the passtime2Entry3 to set
	 */
	public void setPasstime2Entry3(String passtime2Entry3) {
		this.passtime2Entry3 = passtime2Entry3;
	}

	/**
	 * @return the passtime2Exit3
	 */
	public String getPasstime2Exit3() {
		return passtime2Exit3;
	}

	/**
	 * @param passtime2Exit3 the passtime2Exit3 to set
	 */
	public void setPasstime2Exit3(String passtime2Exit3) {
		this.passtime2Exit3 = passtime2Exit3;
	}

	/**
	 * @return the passtime2Entry4
	 */
	public String getPasstime2Entry4() {
		return passtime2Entry4;
	}

	/**
	 * @param passtime2Entry4 the passtime2Entry4 to set
	 */
	public void setPasstime2Entry4(String passtime2Entry4) {
		this.passtime2Entry4 = passtime2Entry4;
	}

	/**
	 * @return the passtime2Exit4
	 */
	public String getPasstime2Exit4() {
		return passtime2Exit4;
	}

	/**
	 * @param passtime2Exit4 the passtime2Exit4 to set
	 */
	public void setPasstime2Exit4(String passtime2Exit4) {
		this.passtime2Exit4 = passtime2Exit4;
	}

	/**
	 * @return the passtime2Entry5
	 */
	public String getPasstime2Entry5() {
		return passtime2Entry5;
	}

	/**
	 * @param passtime2Entry5 the passtime2Entry5 to set
	 */
	public void setPasstime2Entry5(String passtime2Entry5) {
		this.passtime2Entry5 = passtime2Entry5;
	}

	/**
	 * @return the passtime2Exit5
	 */
	public String getPasstime2Exit5() {
		return passtime2Exit5;
	}

	/**
	 * @param passtime2Exit5 the passtime2Exit5 to set
	 */
	public void setPasstime2Exit5(String passtime2Exit5) {
		this.passtime2Exit5 = passtime2Exit5;
	}

	/**
	 * @return the passtime3Entry1
	 */
	public String getPasstime3Entry1() {
		return passtime3Entry1;
	}

	/**
	 * @param passtime3Entry1 the passtime3Entry1 to set
	 */
	public void setPasstime3Entry1(String passtime3Entry1) {
		this.passtime3Entry1 = passtime3Entry1;
	}

	/**
	 * @return the passtime3Exit1
	 */
	public String getPasstime3Exit1() {
		return passtime3Exit1;
	}

	/**
	 * @param passtime3Exit1 the passtime3Exit1 to set
	 */
	public void setPasstime3Exit1(String passtime3Exit1) {
		this.passtime3Exit1 = passtime3Exit1;
	}

	/**
	 * @return the passtime3Entry2
	 */
	public String getPasstime3Entry2() {
		return passtime3Entry2;
	}

	/**
	 * @param passtime3Entry2 the passtime3Entry2 to set
	 */
	public void setPasstime3Entry2(String passtime3Entry2) {
		this.passtime3Entry2 = passtime3Entry2;
	}

	/**
	 * @return the passtime3Exit2
	 */
	public String getPasstime3Exit2() {
		return passtime3Exit2;
	}

	/**
	 * @param passtime3Exit2 the passtime3Exit2 to set
	 */
	public void setPasstime3Exit2(String passtime3Exit2) {
		this.passtime3Exit2 = passtime3Exit2;
	}

	/**
	 * @return the passtime3Entry3
	 */
	public String getPasstime3Entry3() {
		return passtime3Entry3;
	}

	/**
	 * @param passtime3Entry3 the passtime3Entry3 to set
	 */
	public void setPasstime3Entry3(String passtime3Entry3) {
		this.passtime3Entry3 = passtime3Entry3;
	}

	/**
	 * @return the passtime3Exit3
	 */
	public String getPasstime3Exit3() {
		return passtime3Exit3;
	}

	/**
	 * @param passtime3Exit3 the passtime3Exit3 to set
	 */
	public void setPasstime3Exit3(String passtime3Exit3) {
		this.passtime3Exit3 = passtime3Exit3;
	}

	/**
	 * @return the passtime3Entry4
	 */
	public String getPasstime3Entry4() {
		return passtime3Entry4;
	}

	/**
	 * @param passtime3Entry4 the passtime3Entry4 to set
	 */
	public void setPasstime3Entry4(String passtime3Entry4) {
		this.passtime3Entry4 = passtime3Entry4;
	}

	/**
	 * @return the passtime3Exit4
	 */
	public String getPasstime3Exit4() {
		return passtime3Exit4;
	}

	/**
	 * @param passtime3Exit4 the passtime3Exit4 to set
	 */
	public void setPasstime3Exit4(String passtime3Exit4) {
		this.passtime3Exit4 = passtime3Exit4;
	}

	/**
	 * @return the passtime3Entry5
	 */
	public String getPasstime3Entry5() {
		return passtime3Entry5;
	}

	/**
	 * @param passtime3Entry5 the passtime3Entry5 to set
	 */
	public void setPasstime3Entry5(String passtime3Entry5) {
		this.passtime3Entry5 = passtime3Entry5;
	}

	/**
	 * @return the passtime3Exit5
	 */
	public String getPasstime3Exit5() {
		return passtime3Exit5;
	}

	/**
	 * @param passtime3Exit5 the passtime3Exit5 to set
	 */
	public void setPasstime3Exit5(String passtime3Exit5) {
		this.passtime3Exit5 = passtime3Exit5;
	}

	/**
	 * @return the passtime4Entry1
	 */
	public String getPasstime4Entry1() {
		return passtime4Entry1;
	}

	/**
	 * @param passtime4Entry1 the passtime4Entry1 to set
	 */
	public void setPasstime4Entry1(String passtime4Entry1) {
		this.passtime4Entry1 = passtime4Entry1;
	}

	/**
	 * @return the passtime4Exit1
	 */
	public String getPasstime4Exit1() {
		return passtime4Exit1;
	}

	/**
	 * @param passtime4Exit1 the passtime4Exit1 to set
	 */
	public void setPasstime4Exit1(String passtime4Exit1) {
		this.passtime4Exit1 = passtime4Exit1;
	}

	/**
	 * @return the passtime4Entry2
	 */
	public String getPasstime4Entry2() {
		return passtime4Entry2;
	}

	/**
	 * @param passtime4Entry2 the passtime4Entry2 to set
	 */
	public void setPasstime4Entry2(String passtime4Entry2) {
		this.passtime4Entry2 = passtime4Entry2;
	}

	/**
	 * @return the passtime4Exit2
	 */
	public String getPasstime4Exit2() {
		return passtime4Exit2;
	}

	/**
	 * @param passtime4Exit2 the passtime4Exit2 to set
	 */
	public void setPasstime4Exit2(String passtime4Exit2) {
		this.passtime4Exit2 = passtime4Exit2;
	}

	/**
	 * @return the passtime4Entry3
	 */
	public String getPasstime4Entry3() {
		return passtime4Entry3;
	}

	/**
	 * @param passtime4Entry3 the passtime4Entry3 to set
	 */
	public void setPasstime4Entry3(String passtime4Entry3) {
		this.passtime4Entry3 = passtime4Entry3;
	}

	/**
	 * @return the passtime4Exit3
	 */
	public String getPasstime4Exit3() {
		return passtime4Exit3;
	}

	/**
	 * @param passtime4Exit3 the passtime4Exit3 to set
	 */
	public void setPasstime4Exit3(String passtime4Exit3) {
		this.passtime4Exit3 = passtime4Exit3;
	}

	/**
	 * @return the passtime4Entry4
	 */
	public String getPasstime4Entry4() {
		return passtime4Entry4;
	}

	/**
	 * @param passtime4Entry4 the passtime4Entry4 to set
	 */
	public void setPasstime4Entry4(String passtime4Entry4) {
		this.passtime4Entry4 = passtime4Entry4;
	}

	/**
	 * @return the passtime4Exit4
	 */
	public String getPasstime4Exit4() {
		return passtime4Exit4;
	}

	/**
	 * @param passtime4Exit4 the passtime4Exit4 to set
	 */
	public void setPasstime4Exit4(String passtime4Exit4) {
		this.passtime4Exit4 = passtime4Exit4;
	}

	/**
	 * @return the passtime4Entry5
	 */
	public String getPasstime4Entry5() {
		return passtime4Entry5;
	}

	/**
	 * @param passtime4Entry5 the passtime4Entry5 to set
	 */
	public void setPasstime4Entry5(String passtime4Entry5) {
		this.passtime4Entry5 = passtime4Entry5;
	}

	/**
	 * @return the passtime4Exit5
	 */
	public String getPasstime4Exit5() {
		return passtime4Exit5;
	}

	/**
	 * @param passtime4Exit5 the passtime4Exit5 to set
	 */
	public void setPasstime4Exit5(String passtime4Exit5) {
		this.passtime4Exit5 = passtime4Exit5;
	}

	/**
	 * @return the passtime5Entry1
	 */
	public String getPasstime5Entry1() {
		return passtime5Entry1;
	}

	/**
	 * @param passtime5Entry1 the passtime5Entry1 to set
	 */
	public void setPasstime5Entry1(String passtime5Entry1) {
		this.passtime5Entry1 = passtime5Entry1;
	}

	/**
	 * @return the passtime5Exit1
	 */
	public String getPasstime5Exit1() {
		return passtime5Exit1;
	}

	/**
	 * @param passtime5Exit1 the passtime5Exit1 to set
	 */
	public void setPasstime5Exit1(String passtime5Exit1) {
		this.passtime5Exit1 = passtime5Exit1;
	}

	/**
	 * @return the passtime5Entry2
	 */
	public String getPasstime5Entry2() {
		return passtime5Entry2;
	}

	/**
	 * @param passtime5Entry2 the passtime5Entry2 to set
	 */
	public void setPasstime5Entry2(String passtime5Entry2) {
		this.passtime5Entry2 = passtime5Entry2;
	}

	/**
	 * @return the passtime5Exit2
	 */
	public String getPasstime5Exit2() {
		return passtime5Exit2;
	}

	/**
	 * @param passtime5Exit2 the passtime5Exit2 to set
	 */
	public void setPasstime5Exit2(String passtime5Exit2) {
		this.passtime5Exit2 = passtime5Exit2;
	}

	/**
	 * @return the passtime5Entry3
	 */
	public String getPasstime5Entry3() {
		return passtime5Entry3;
	}

	/**
	 * @param passtime5Entry3 the passtime5Entry3 to set
	 */
	public void setPasstime5Entry3(String passtime5Entry3) {
		this.passtime5Entry3 = passtime5Entry3;
	}

	/**
	 * @return the passtime5Exit3
	 */
	public String getPasstime5Exit3() {
		return passtime5Exit3;
	}

	/**
	 * @param passtime5Exit3 the passtime5Exit3 to set
	 */
	public void setPasstime5Exit3(String passtime5Exit3) {
		this.passtime5Exit3 = passtime5Exit3;
	}

	/**
	 * @return the passtime5Entry4
	 */
	public String getPasstime5Entry4() {
		return passtime5Entry4;
	}

	/**
	 * @param passtime5Entry4 the passtime5Entry4 to set
	 */
	public void setPasstime5Entry4(String passtime5Entry4) {
		this.passtime5Entry4 = passtime5Entry4;
	}

	/**
	 * @return the passtime5Exit4
	 */
	public String getPasstime5Exit4() {
		return passtime5Exit4;
	}

	/**
	 * @param passtime5Exit4 the passtime5Exit4 to set
	 */
	public void setPasstime5Exit4(String passtime5Exit4) {
		this.passtime5Exit4 = passtime5Exit4;
	}

	/**
	 * @return the passtime5Entry5
	 */
	public String getPasstime5Entry5() {
		return passtime5Entry5;
	}

	/**
	 * @param passtime5Entry5 the passtime5Entry5 to set
	 */
	public void setPasstime5Entry5(String passtime5Entry5) {
		this.passtime5Entry5 = passtime5Entry5;
	}

	/**
	 * @return the passtime5Exit5
	 */
	public String getPasstime5Exit5() {
		return passtime5Exit5;
	}

	/**
	 * @param passtime5Exit5 the passtime5Exit5 to set
	 */
	public void setPasstime5Exit5(String passtime5Exit5) {
		this.passtime5Exit5 = passtime5Exit5;
	}

	/**
	 * @return the passtime6Entry1
	 */
	public String getPasstime6Entry1() {
		return passtime6Entry1;
	}

	/**
	 * @param passtime6Entry1 the passtime6Entry1 to set
	 */
	public void setPasstime6Entry1(String passtime6Entry1) {
		this.passtime6Entry1 = passtime6Entry1;
	}

	/**
	 * @return the passtime6Exit1
	 */
	public String getPasstime6Exit1() {
		return passtime6Exit1;
	}

	/**
	 * @param passtime6Exit1 the passtime6Exit1 to set
	 */
	public void setPasstime6Exit1(String passtime6Exit1) {
		this.passtime6Exit1 = passtime6Exit1;
	}

	/**
	 * @return the passtime6Entry2
	 */
	public String getPasstime6Entry2() {
		return passtime6Entry2;
	}

	/**
	 * @param passtime6Entry2 the passtime6Entry2 to set
	 */
	public void setPasstime6Entry2(String passtime6Entry2) {
		this.passtime6Entry2 = passtime6Entry2;
	}

	/**
	 * @return the passtime6Exit2
	 */
	public String getPasstime6Exit2() {
		return passtime6Exit2;
	}

	/**
	 * @param passtime6Exit2 the passtime6Exit2 to set
	 */
	public void setPasstime6Exit2(String passtime6Exit2) {
		this.passtime6Exit2 = passtime6Exit2;
	}

	/**
	 * @return the passtime6Entry3
	 */
	public String getPasstime6Entry3() {
		return passtime6Entry3;
	}

	/**
	 * @param passtime6Entry3 the passtime6Entry3 to set
	 */
	public void setPasstime6Entry3(String passtime6Entry3) {
		this.passtime6Entry3 = passtime6Entry3;
	}

	/**
	 * @return the passtime6Exit3
	 */
	public String getPasstime6Exit3() {
		return passtime6Exit3;
	}

	/**
	 * @param passtime6Exit3 the passtime6Exit3 to set
	 */
	public void setPasstime6Exit3(String passtime6Exit3) {
		this.passtime6Exit3 = passtime6Exit3;
	}

	/**
	 * @return the passtime6Entry4
	 */
	public String getPasstime6Entry4() {
		return passtime6Entry4;
	}

	/**
	 * @param passtime6Entry4 the passtime6Entry4 to set
	 */
	public void setPasstime6Entry4(String passtime6Entry4) {
		this.passtime6Entry4 = passtime6Entry4;
	}

	/**
	 * @return the passtime6Exit4
	 */
	public String getPasstime6Exit4() {
		return passtime6Exit4;
	}

	/**
	 * @param passtime6Exit4 the passtime6Exit4 to set
	 */
	public void setPasstime6Exit4(String passtime6Exit4) {
		this.passtime6Exit4 = passtime6Exit4;
	}

	/**
	 * @return the passtime6Entry5
	 */
	public String getPasstime6Entry5() {
		return passtime6Entry5;
	}

	/**
	 * @param passtime6Entry5 the passtime6Entry5 to set
	 */
	public void setPasstime6Entry5(String passtime6Entry5) {
		this.passtime6Entry5 = passtime6Entry5;
	}

	/**
	 * @return the passtime6Exit5
	 */
	public String getPasstime6Exit5() {
		return passtime6Exit5;
	}

	/**
	 * @param passtime6Exit5 the passtime6Exit5 to set
	 */
	public void setPasstime6Exit5(String passtime6Exit5) {
		this.passtime6Exit5 = passtime6Exit5;
	}

	/**
	 * @return the passtime7Entry1
	 */
	public String getPasstime7Entry1() {
		return passtime7Entry1;
	}

	/**
	 * @param passtime7Entry1 the passtime7Entry1 to set
	 */
	public void setPasstime7Entry1(String passtime7Entry1) {
		this.passtime7Entry1 = passtime7Entry1;
	}

	/**
	 * @return the passtime7Exit1
	 */
	public String getPasstime7Exit1() {
		return passtime7Exit1;
	}

	/**
	 * @param passtime7Exit1 the passtime7Exit1 to set
	 */
	public void setPasstime7Exit1(String passtime7Exit1) {
		this.passtime7Exit1 = passtime7Exit1;
	}

	/**
	 * @return the passtime7Entry2
	 */
	public String getPasstime7Entry2() {
		return passtime7Entry2;
	}

	/**
	 * @param passtime7Entry2 the passtime7Entry2 to set
	 */
	public void setPasstime7Entry2(String passtime7Entry2) {
		this.passtime7Entry2 = passtime7Entry2;
	}

	/**
	 * @return the passtime7Exit2
	 */
	public String getPasstime7Exit2() {
		return passtime7Exit2;
	}

	/**
	 * @param passtime7Exit2 the passtime7Exit2 to set
	 */
	public void setPasstime7Exit2(String passtime7Exit2) {
		this.passtime7Exit2 = passtime7Exit2;
	}

	/**
	 * @return the passtime7Entry3
	 */
	public String getPasstime7Entry3() {
		return passtime7Entry3;
	}

	/**
	 * @param passtime7Entry3 the passtime7Entry3 to set
	 */
	public void setPasstime7Entry3(String passtime7Entry3) {
		this.passtime7Entry3 = passtime7Entry3;
	}

	/**
	 * @return the passtime7Exit3
	 */
	public String getPasstime7Exit3() {
		return passtime7Exit3;
	}

	/**
	 * @param passtime7Exit3 the passtime7Exit3 to set
	 */
	public void setPasstime7Exit3(String passtime7Exit3) {
		this.passtime7Exit3 = passtime7Exit3;
	}

	/**
	 * @return the passtime7Entry4
	 */
	public String getPasstime7Entry4() {
		return passtime7Entry4;
	}

	/**
	 * @param passtime7Entry4 the passtime7Entry4 to set
	 */
	public void setPasstime7Entry4(String passtime7Entry4) {
		this.passtime7Entry4 = passtime7Entry4;
	}

	/**
	 * @return the passtime7Exit4
	 */
	public String getPasstime7Exit4() {
		return passtime7Exit4;
	}

	/**
	 * @param passtime7Exit4 the passtime7Exit4 to set
	 */
	public void setPasstime7Exit4(String passtime7Exit4) {
		this.passtime7Exit4 = passtime7Exit4;
	}

	/**
	 * @return the passtime7Entry5
	 */
	public String getPasstime7Entry5() {
		return passtime7Entry5;
	}

	/**
	 * @param passtime7Entry5 the passtime7Entry5 to set
	 */
	public void setPasstime7Entry5(String passtime7Entry5) {
		this.passtime7Entry5 = passtime7Entry5;
	}

	/**
	 * @return the passtime7Exit5
	 */
	public String getPasstime7Exit5() {
		return passtime7Exit5;
	}

	/**
	 * @param passtime7Exit5 the passtime7Exit5 to set
	 */
	public void setPasstime7Exit5(String passtime7Exit5) {
		this.passtime7Exit5 = passtime7Exit5;
	}

	/**
	 * @return the faceDeviceService
	 */
	public JSonFaceDevice getFaceDeviceService() {
		return faceDeviceService;
	}

	/**
	 * @param faceDeviceService the faceDeviceService to set
	 */
	public void setFaceDeviceService(JSonFaceDevice faceDeviceService) {
		this.faceDeviceService = faceDeviceService;
	}

	/**
	 * @return the itemsRelateds
	 */
	public List<Long> getItemsRelateds() {
		return itemsRelateds;
	}

	/**
	 * @param itemsRelateds the itemsRelateds to set
	 */
	public void setItemsRelateds(List<Long> itemsRelateds) {
		this.itemsRelateds = itemsRelateds;
	}
	
	

}
