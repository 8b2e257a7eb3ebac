/*
 * Draws a plain or rounded rectangle for a game object, in one or two colours, at the object's
 * global position plus refPosition. A setter picks the shape kind and fills in size and colours.
 * onPaint, called with the owning object and a Graphics, then recomputes position, applies the
 * anchor bits and draws the chosen kind. The rounded kinds are built by the fillArc helper from
 * four corner discs plus two crossing rectangles. Boxal.bInfSimpleFrames, read on every paint,
 * switches them to plain rectangles.
 */
package c2ma.android.jojofashion3.installer.ads;

import javax.microedition.lcdui.Graphics;

public class GameShape extends GameDrawable
{
    public static final int TYPE_RECT        = 1;
    public static final int TYPE_FILLED_RECT = 2;
    public static final int TYPE_ROUND_RECT  = 3;
    public static final int TYPE_ROUND_RECT_2= 4;

    /**
     * Bit 1 centres horizontally and bit 2 vertically in onPaint, so 3 centres the shape on its
     * position.
     */
    public static final int DEFAULT_ANCHOR = 3;

    public int  color,color2;
    public Vector2i position = new Vector2i();
    public Vector2i refPosition = new Vector2i();
    public Vector2i size = new Vector2i();
    public int type;

    public int mAnchor;


    GameShape()
    {
        this(0);
    }

    GameShape(int color)
    {
        this(color,DEFAULT_ANCHOR);
    }

    GameShape(int color,int anchor)
    {
        this(color,anchor,0,0);
    }

    GameShape(int color,int anchor,int x,int y)
    {
        this.mAnchor =anchor;
        refPosition.x = x;
        refPosition.y = y;
        // Type 0 matches no case in onPaint, so a shape draws nothing until one of the setters
        // picks a kind.
        type = 0;
    }

    /**
     * Fills the given instance, or a new one when it is null, with every field of this shape and
     * returns it; the vectors are copied by value through set, so the copy moves independently.
     */
    BaseObject createCopy(BaseObject copy)
    {
        GameShape copySh = (GameShape)copy;

        if(copySh == null)
            copySh = new GameShape();
        copySh.mAnchor = mAnchor;
        copySh.position.set(position);
        copySh.refPosition.set(refPosition);
        copySh.size.set(size);
        copySh.color = color;
        copySh.color2 = color2;
        copySh.type = type;


        return copySh;
    }

    void onDestroy(GameObject new_name)
    {
        super.onDestroy(new_name);
    }

    void drawLabel(Graphics g, int x, int y, int radius, int border)
    {
        g.fillArc(x+border, y+border , radius, radius,0, 360);
        g.fillArc(x+size.x-radius-border, y+border , radius, radius,0, 360);


        g.fillRect(x +border + (radius >>1), y+border ,size.x - radius - ( border <<1),size.y - (border<<1));
    }

    /**
     * Draws four full discs of diameter radius whose centres sit border/2 inside each corner of
     * the box x, y, sizeX, sizeY; with border equal to radius, as in the outer pass, each disc
     * touches two sides of the box.
     */
    void fillArc(Graphics g,int x,int y,int radius,int border,int sizeX,int sizeY)
    {
        g.fillArc(x-(radius>>1) + (border>>1) , y-(radius>>1)+ (border>>1) , radius, radius,0, 360);
        g.fillArc(x-(radius>>1) + (border>>1) , y+sizeY-(radius>>1) - (border>>1) , radius, radius,0, 360);


        g.fillArc(x+sizeX-(radius>>1) - (border>>1) , y-(radius>>1)+ (border>>1) , radius, radius,0, 360);
        g.fillArc(x+sizeX-(radius>>1) - (border>>1) , y+sizeY-(radius>>1) - (border>>1) , radius, radius,0, 360);
    }

    void onInit(GameObject new_name)
    {
    }

    void onPaint(GameObject gameObject,Graphics g)
    {
        // Recomputed on each paint from the owner's current global position, so moving the owner
        // moves the shape without touching refPosition.
        position.set(0+gameObject.getGlobalXY().x+refPosition.x,0+gameObject.getGlobalXY().y+refPosition.y);
        int x = position.x;
        int y = position.y;
        g.setColor(color);
        if( (mAnchor & 1) != 0)
            x-=(size.x>>1);
        if( (mAnchor & 2) != 0)
            y-= (size.y>>1);

        switch(type)
        {
        case TYPE_ROUND_RECT:
        {
            boolean bInfSimpleFrames = Boxal.bInfSimpleFrames;
            //fillround
            int r = (size.y>>2);
            int ro_r = r;
            int ro_Ir = (ro_r>>1) + (ro_r>>2);
            int border= (ro_r - ro_Ir)>>1;


            int sizeX = size.x ;
            int sizeY = size.y ;

            if(!bInfSimpleFrames)
            {

                // Grows the box by border on every side so the rim lies outside the requested
                // size; with width 80, height 40 and border 1 the outer box is 82 by 42 at x-1,
                // y-1.
                x-=border;
                y-=border;

                sizeX= sizeX + (border<<1) ;
                sizeY= sizeY + (border<<1) ;



                g.setColor(color);
                fillArc(g, x,y,r,ro_r,sizeX,sizeY);


                // Two crossing rectangles cover everything the corner discs leave: one full height
                // inset by r/2 from left and right, one full width inset by r/2 from top and
                // bottom.
                g.fillRect( x+ (r>>1),y,sizeX-r,sizeY);
                g.fillRect(x,y +  (r>>1),sizeX,sizeY-r);


                //fill inner
                g.setColor(color2);
                // Inner pass in color2: for r=10 and ro_Ir=7 the discs start two pixels in and the
                // rectangles are inset by (10-7)>>1=1 on each side, leaving a one-pixel rim of
                // color.
                fillArc(g, x,y,ro_Ir,ro_r,sizeX,sizeY);

                g.fillRect(x+(r>>1),y + ((r - ro_Ir)>>1),sizeX - r, sizeY - (((r - ro_Ir) >>1)<<1) );
                g.fillRect(x+((r - ro_Ir)>>1),y+ (r>>1),sizeX -(((r - ro_Ir) >>1)<<1),sizeY-r);

            }else
            {
                // Simple frames: a flat rim of r/8 pixels around the unexpanded box, then the box
                // itself in color2; r=10 gives a one-pixel rim, r under 8 gives none.
                r = r >> 3;
                g.setColor(color);
                g.fillRect(x-r,y-r,sizeX + (r<<1),sizeY + (r<<1));
                g.setColor(color2);

                g.fillRect(x,y,sizeX,sizeY);
            }



        }break;

        // Same outer shape as TYPE_ROUND_RECT but without the inner color2 fill, so the whole
        // rounded area takes color.
        case TYPE_ROUND_RECT_2:
        {
            boolean bInfSimpleFrames = Boxal.bInfSimpleFrames;
            //fillround
            int r = (size.y>>2);
            int ro_r = r;
            int ro_Ir = (ro_r>>1) + (ro_r>>2);
            int border= (ro_r - ro_Ir)>>1;


            int sizeX = size.x ;
            int sizeY = size.y ;

            if(!bInfSimpleFrames)
            {

                x-=border;
                y-=border;

                sizeX= sizeX + (border<<1) ;
                sizeY= sizeY + (border<<1) ;



                g.setColor(color);
                fillArc(g, x,y,r,ro_r,sizeX,sizeY);


                g.fillRect( x+ (r>>1),y,sizeX-r,sizeY);
                g.fillRect(x,y +  (r>>1),sizeX,sizeY-r);

            }else
            {
                r = r >> 3;
                g.setColor(color);
                g.fillRect(x-r,y-r,sizeX + (r<<1),sizeY + (r<<1));

            }



        }break;





        case TYPE_RECT:
            g.drawRect(x,y,size.x,size.y);
            break;

        case TYPE_FILLED_RECT:
            g.fillRect(x,y,size.x,size.y);
           break;
        }
    }

    GameShape setRect(int w,int h,int color,boolean bFilled)
    {
        if(bFilled)
            this.type = TYPE_FILLED_RECT;
        else
            this.type = TYPE_RECT;

        this.size.x = w;
        this.size.y = h;
        this.color = color;
        return this;
    }

    /**
     * Chooses the two-colour rounded kind: color1 for the rim and color2 for the inside.
     */
    GameShape setRoundRect(int w,int h,int color1,int color2)
    {
        this.type = TYPE_ROUND_RECT;
        this.size.x = w;
        this.size.y = h;
        this.color = color1;
        this.color2 = color2;
        return this;
    }

    /**
     * Chooses the single-colour rounded kind; color2 keeps its previous value but is not drawn for
     * this kind.
     */
    GameShape setRoundRect(int w,int h,int color1)
    {
        this.type = TYPE_ROUND_RECT_2;
        this.size.x = w;
        this.size.y = h;
        this.color = color1;
        return this;
    }
}
