/*
 * Works out which columns of an imported table hold each address and coordinate part by matching
 * header labels, storing each as a column index where -1 means unmapped. build fills the indices,
 * isReady and hasZeroMatches judge whether they are enough to place a row, and decreaseSpecificity
 * drops fine-grained fields one at a time, with saveCurrentSetup and reviveSetup snapshotting and
 * restoring the indices around such changes.
 */
package com.eltavo.route_optimiser.import_export;

import android.util.Log;

import java.util.List;

public class ImportBuilder {

    /**
     * Each index points into headers and into every row of data; -1 means no column is mapped.
     */
    private int addressLineOne = -1;
    private int addressLineTwo = -1;
    private int city = -1;
    private int state = -1;
    private int zip = -1;
    private int country = -1;
    private int latitude = -1;
    private int longitude = -1;

    /**
     * Column indices joined into a row's notes by ImportUtils.getNotesFromDataBuilder; null until
     * setNotes is called.
     */
    private int[]notes;

    ImportBuilder savedBuilder;

    private Header[]headers;
    private List<String[]>data;

    public ImportBuilder(Header[]headers, List<String[]>data){
        this.headers = headers;
        this.data = data;
    }

    /**
     * The copy shares the same headers array and data list and takes only the eight location
     * indices; notes and any saved snapshot stay unset on it.
     */
    public static ImportBuilder copy(ImportBuilder importBuilder){
        ImportBuilder newBuilder = new ImportBuilder(importBuilder.getHeaders(),importBuilder.getData());
        newBuilder.setState(importBuilder.getState());
        newBuilder.setCity(importBuilder.getCity());
        newBuilder.setCountry(importBuilder.getCountry());
        newBuilder.setZip(importBuilder.getZip());
        newBuilder.setLongitude(importBuilder.getLongitude());
        newBuilder.setLatitude(importBuilder.getLatitude());
        newBuilder.setAddressLineOne(importBuilder.getAddressLineOne());
        newBuilder.setAddressLineTwo(importBuilder.getAddressLineTwo());

        return newBuilder;
    }

    /**
     * Appends the labels as one extra row at the end of data, so the list must support add.
     */
    public void addHeadersToData(){
        String[]headerStrings = new String[getHeaders().length];
        for(int i = 0; i < headerStrings.length; i++){
            headerStrings[i] = getHeaders()[i].getLabel();
        }

        getData().add(headerStrings);
    }


    /**
     * Labels are lowercased and matched by substring, and the first test that matches wins: "lat"
     * comes before the longitude words and "address" before "two". A later column passing the same
     * test overwrites an earlier one, except that a plain address label fills addressLineOne only
     * while it is still -1. So "Address Line Two" sets addressLineTwo and "Town" sets city; null
     * labels are skipped.
     */
    public void build(){
        for(int i = 0; i < headers.length; i++){
            String header = headers[i].getLabel();

            if(header != null){
                header = header.toLowerCase();

                if(header.contains("lat"))
                    latitude = i;
                else if(header.contains("lng") || header.contains("longitude") || header.contains("long"))
                    longitude = i;
                else if(header.contains("address")){

                    if(header.contains("one"))
                        addressLineOne = i;
                    else if(header.contains("two"))
                        addressLineTwo = i;
                    else if(addressLineOne == -1)
                        addressLineOne = i;
                }else if(header.contains("two"))
                    addressLineTwo = i;
                else if(header.contains("city") || header.contains("town"))
                    city = i;
                else if(header.contains("state") || header.contains("county") || header.contains("prov") || header.contains("province"))
                    state = i;
                else if(header.contains("zip") || header.contains("postcode"))
                    zip = i;
                else if(header.contains("country"))
                    country = i;
            }
        }


    }


    /**
     * Clears the first mapped field in the order zip, state, city, addressLineTwo and returns
     * true, or returns false when none is left. With zip at 4 and city at 2, successive calls
     * clear zip, then city, then return false; address line one, country and coordinates are never
     * cleared here.
     */
    public boolean decreaseSpecificity(){

        Log.e("LOG","Decreasing Specificity");

        if(zip != -1){
            zip = -1;
            return true;
        }else if(state != -1){
            state = -1;
            return true;
        }else if(city != -1){
            city = -1;
            return true;
        }else if(addressLineTwo != -1){
            addressLineTwo = -1;
            return true;
        }

        return false;

    }






    public int getAddressLineOne() {
        return addressLineOne;
    }

    public int getAddressLineTwo() {
        return addressLineTwo;
    }

    public int getCity() {
        return city;
    }

    public int getCountry() {
        return country;
    }

    public List<String[]> getData() {
        return data;
    }

    public Header[] getHeaders() {
        return headers;
    }

    public int getLatitude() {
        return latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    public int[] getNotes() {
        return notes;
    }

    public int getState() {
        return state;
    }

    public int getZip() {
        return zip;
    }

    /**
     * True only when no address, city, state, country or zip column is mapped and at least one
     * coordinate column is missing.
     */
    public boolean hasZeroMatches(){
        if(getAddressLineOne() == -1 && getAddressLineTwo() == -1 && getCity() == -1 && getState() == -1 && getCountry() == -1 && getZip() == -1){
            if(getLatitude() == -1 || getLongitude() == -1)
                return true;
        }

        return false;
    }

    /**
     * True when address line one has city, state, zip or both coordinates beside it, when zip is
     * mapped with nothing else but country, or when both coordinates are mapped. Zip at 3 with
     * city at 1 and no address line one or coordinates gives false.
     */
    public boolean isReady(){
        if(getAddressLineOne() != -1){
            if(getCity() != -1 || getState() != -1 || getZip() != -1 || (getLatitude() != -1 && getLongitude() != -1))
                return true;
        }else if(getZip() != -1){
            if(getAddressLineOne() == -1 && getAddressLineTwo() == -1 && getCity() == -1 && getState() == -1 && getLatitude() == -1 && getLongitude() == -1)
                return true;
        }

        if(getLatitude() != -1 && getLongitude() != -1)
            return true;

        return false;
    }

    /**
     * Does nothing until saveCurrentSetup has run; notes are not restored.
     */
    public void reviveSetup(){
        if(savedBuilder != null){
            setAddressLineOne(savedBuilder.getAddressLineOne());
            setAddressLineTwo(savedBuilder.getAddressLineTwo());
            setLongitude(savedBuilder.getLongitude());
            setLatitude(savedBuilder.getLatitude());
            setZip(savedBuilder.getZip());
            setCity(savedBuilder.getCity());
            setCountry(savedBuilder.getCountry());
            setState(savedBuilder.getState());
        }
    }

    public void saveCurrentSetup(){
        savedBuilder = ImportBuilder.copy(this);
    }




    public void setAddressLineOne(int addressLineOne) {
        this.addressLineOne = addressLineOne;
    }

    public void setAddressLineTwo(int addressLineTwo) {
        this.addressLineTwo = addressLineTwo;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public void setNotes(int[] notes) {
        this.notes = notes;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }
}
